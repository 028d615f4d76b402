/*
 * Lists animation resource IDs, all with the prefix 0x7f04 and entry indexes 0x00 to 0x0a in
 * declaration order. Android calls such as AnimationUtils.loadAnimation take one of these IDs and
 * load the animation.
 */
package com.lannevio.hs114_p;

public final class R$anim {
        public static final int dialog_enter=0x7f040000;
    public static final int dialog_exit=0x7f040001;
    
    public static final int left_in=0x7f040002;
    public static final int left_out=0x7f040003;
    public static final int push_up_in=0x7f040004;
    public static final int right_in=0x7f040005;
    public static final int right_out=0x7f040006;
    
    public static final int slide_in_from_bottom=0x7f040007;
    public static final int slide_in_from_top=0x7f040008;
    public static final int slide_out_to_bottom=0x7f040009;
    public static final int slide_out_to_top=0x7f04000a;
    
}

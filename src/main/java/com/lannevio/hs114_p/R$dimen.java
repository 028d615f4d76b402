/*
 * Maps dimension resource names to int IDs with the prefix 0x7f07 and entry indexes 0x00 to 0x11.
 * Pass one to Resources.getDimension or getDimensionPixelSize, which convert the stored size to
 * pixels for the current display density.
 */
package com.lannevio.hs114_p;

public final class R$dimen {

        public static final int indicator_right_padding=0x7f070000;
        public static final int indicator_corner_radius=0x7f070001;

        public static final int indicator_internal_padding=0x7f070002;
        public static final int header_footer_left_right_padding=0x7f070003;
        public static final int header_footer_top_bottom_padding=0x7f070004;

        public static final int activity_horizontal_margin=0x7f070005;
        public static final int activity_vertical_margin=0x7f070006;


        /**
         * The text-size entries run from 0x07 to 0x0d. They are followed by four height or size
         * entries at 0x0e to 0x11.
         */
        public static final int LargeTextSize=0x7f070007;
        public static final int BasicTextSize=0x7f070008;
        public static final int TitleTextSize=0x7f070009;
        public static final int SmallTextSize=0x7f07000a;
        public static final int SmallerTextSize=0x7f07000b;
        public static final int LargestTextSize=0x7f07000c;
        public static final int ChattingTextSize=0x7f07000d;
        public static final int ChattingContentMinHeight=0x7f07000e;
        public static final int PreferenceItemHeight=0x7f07000f;
        public static final int ConversationItemHeight=0x7f070010;
        public static final int LargeAvatarSize=0x7f070011;
    }

/*
 * Maps color resource names to int IDs with the prefix 0x7f09, with entry indexes 0x00 to 0x36
 * assigned in declaration order. The ints are IDs, not ARGB values. Resolve them through Resources
 * before passing them anywhere a literal color is expected, because 0x7f090012 read as ARGB would
 * paint an unrelated color rather than black.
 */
package com.lannevio.hs114_p;

public final class R$color {

        public static final int TextColorBlack=0x7f090000;
        public static final int TextColorWhite=0x7f090001;
        public static final int TextColorGray=0x7f090002;
        public static final int ToastBgColor=0x7f090003;

        /**
         * btnColor at 0x04 follows ToastBgColor at 0x03 with no gap, as every color entry in this
         * class does.
         */
        public static final int btnColor=0x7f090004;
        public static final int textColorforItemTitle=0x7f090005;

        public static final int secondbtntextColor=0x7f090006;
        public static final int textColorforCheckBox=0x7f090007;
        public static final int bgColor=0x7f090008;

        /**
         * The downLoad colors take five consecutive entries, 0x09 to 0x0d: two text entries first,
         * then three background entries.
         */
        public static final int downLoadTextNomal=0x7f090009;
        public static final int downLoadTextPressed=0x7f09000a;
        public static final int downLoadBackNomal=0x7f09000b;
        public static final int downLoadBackFocus=0x7f09000c;
        public static final int downLoadBackPressed=0x7f09000d;

        /**
         * Field names keep their spelling, such as dialog_tiltle_blue and gary, and Java code must
         * reference them exactly as written to compile.
         */
        public static final int dialog_tiltle_blue=0x7f09000e;
        public static final int green=0x7f09000f;
        public static final int gary=0x7f090010;
        public static final int white=0x7f090011;
        public static final int black=0x7f090012;
        public static final int appbg=0x7f090013;

        public static final int orderItemF=0x7f090014;// ordeF 布局背景
        public static final int serviceteItemF=0x7f090015;// servieF 布局背景,滴滴,自动排单

        /**
         * c10 to c70 take seven consecutive indexes, 0x16 through 0x1c. The suffix in the name
         * steps by 10 while the ID steps by 1, and red resumes at 0x1d.
         */
        public static final int c10=0x7f090016;
        public static final int c20=0x7f090017;
        public static final int c30=0x7f090018;
        public static final int c40=0x7f090019;
        public static final int c50=0x7f09001a;
        public static final int c60=0x7f09001b;
        public static final int c70=0x7f09001c;


        public static final int red=0x7f09001d;
        public static final int leftbg=0x7f09001e;

        public static final int radioDef=0x7f09001f;
        public static final int radioFos=0x7f090020;
        public static final int orderbgc=0x7f090021;
        public static final int normal=0x7f090022;
        public static final int sel_color=0x7f090023;

        public static final int transparent=0x7f090024;// 透明
        public static final int lightgrey=0x7f090025;
        public static final int navpage=0x7f090026;// OrderInComing 左侧listView 背景颜色
        public static final int semitransparent=0x7f090027;// 透明灰
        public static final int smallshopbg=0x7f090028;

        public static final int main_tab_button_text=0x7f090029;

        /**
         * The mm_ colors span 0x2a to 0x35, twelve consecutive entries grouped only by their
         * shared prefix.
         */
        public static final int mm_actbtn_text=0x7f09002a;
        public static final int mm_btn_text=0x7f09002b;

        public static final int mm_choice_text_color=0x7f09002c;
        public static final int mm_hyper_text=0x7f09002d;
        public static final int mm_list_textcolor_one=0x7f09002e;
        public static final int mm_list_textcolor_time=0x7f09002f;
        public static final int mm_list_textcolor_two=0x7f090030;
        public static final int mm_pref_summary=0x7f090031;
        public static final int mm_pref_title=0x7f090032;
        public static final int mm_style_one_btn_text=0x7f090033;
        public static final int mm_style_two_btn_text=0x7f090034;
        public static final int mm_title_btn_text=0x7f090035;
        
        /**
         * order 列表 点击切换颜色 还有 btn背景色 ,专车服务不同类型buttonbg
         */
        public static final int order_type_button_text=0x7f090036;
    }

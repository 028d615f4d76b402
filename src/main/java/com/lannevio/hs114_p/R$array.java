/*
 * Maps array resource names to the int IDs that the Android resource system resolves. Every value
 * has the prefix 0x7f0b, and its low 16 bits are the entry index. Menu arrays come in groups of
 * four (title, code, des, price) with consecutive indexes. The code_* and car/worktime arrays sit
 * at higher indexes, in an order that does not follow their declaration. The ints only identify
 * arrays; the contents come from Resources at runtime.
 */
package com.lannevio.hs114_p;

public final class R$array {
        /**
         * 车辆等级种类
         */
        public static final int car_type=0x7f0b0043;
        /**
         * car_dang_type takes entry 0x44, right after car_type at 0x43, while worktime_type below
         * has the lower index 0x40. Lookups go by value, so declaration order carries no meaning.
         */
        public static final int car_dang_type=0x7f0b0044;
        public static final int worktime_type=0x7f0b0040;
        /**
         * Each code_NNNN_str array has its code array exactly one index above it. For example,
         * code_13_str is 0x3e and code_13_code is 0x3f, and code_1050_str is 0x41 with
         * code_1050_code at 0x42.
         */
        public static final int code_13_str=0x7f0b003e;
        public static final int code_13_code=0x7f0b003f;
        /**
         * code_10_code stands alone, with no _str array in this class. At 0x35 it is the first
         * index after the three_30 group, which ends at 0x34.
         */
        public static final int code_10_code=0x7f0b0035;
        public static final int code_1050_code=0x7f0b0042;
        public static final int code_1050_str=0x7f0b0041;
        /**
         * The four 40x0 code arrays cover 0x45 to 0x48, but their values order them 4050, 4010,
         * 4020, 4040 rather than as declared.
         */
        public static final int code_4020_code=0x7f0b0047;
        public static final int code_4040_code=0x7f0b0048;
        public static final int code_4050_code=0x7f0b0045;
        public static final int code_4010_code=0x7f0b0046;
        public static final int code_1040_code=0x7f0b003d;
        public static final int code_1040_str=0x7f0b003c;
        public static final int code_1010_code=0x7f0b0037;
        public static final int code_1010_str=0x7f0b0036;
        public static final int code_1020_code=0x7f0b0039;
        public static final int code_1020_str=0x7f0b0038;
        public static final int code_1030_code=0x7f0b003b;
        public static final int code_1030_str=0x7f0b003a;
        /** 90台 */
        public static final int title_menu_second_90=0x7f0b0001;
        /**
         * The 90 group takes entries 0x01 to 0x04, right after title_menu_first at 0x00. Within a
         * group the offsets are title +0, code +1, des +2 and price +3.
         */
        public static final int code_menu_second_90=0x7f0b0002;
        public static final int des_menu_second_90=0x7f0b0003;
        public static final int price_menu_second_90=0x7f0b0004;
        /** first menu   */
        public static final int title_menu_first=0x7f0b0000;
        /** a0    */
        public static final int title_menu_second_a0=0x7f0b0005;
        /**
         * Each second-level group moves the base up by four: a0 starts at 0x05, b0 at 0x09, c0 at
         * 0x0d, and so on up to h0 at 0x21.
         */
        public static final int code_menu_second_a0=0x7f0b0006;
        public static final int des_menu_second_a0=0x7f0b0007;
        public static final int price_menu_second_a0=0x7f0b0008;
        
        /** b0    */
        public static final int title_menu_second_b0=0x7f0b0009;
        public static final int code_menu_second_b0=0x7f0b000a;
        public static final int des_menu_second_b0=0x7f0b000b;
        public static final int price_menu_second_b0=0x7f0b000c;
        
        /** c0    */
        public static final int title_menu_second_c0=0x7f0b000d;
        public static final int code_menu_second_c0=0x7f0b000e;
        public static final int des_menu_second_c0=0x7f0b000f;
        public static final int price_menu_second_c0=0x7f0b0010;
        
        /** d0    */
        public static final int title_menu_second_d0=0x7f0b0011;
        public static final int code_menu_second_d0=0x7f0b0012;
        public static final int des_menu_second_d0=0x7f0b0013;
        public static final int price_menu_second_d0=0x7f0b0014;
        
        /** e0    */
        public static final int title_menu_second_e0=0x7f0b0015;
        public static final int code_menu_second_e0=0x7f0b0016;
        public static final int des_menu_second_e0=0x7f0b0017;
        public static final int price_menu_second_e0=0x7f0b0018;
        
        /** f0    */
        public static final int title_menu_second_f0=0x7f0b0019;
        public static final int code_menu_second_f0=0x7f0b001a;
        public static final int des_menu_second_f0=0x7f0b001b;
        public static final int price_menu_second_f0=0x7f0b001c;
        
        /** g0    */
        public static final int title_menu_second_g0=0x7f0b001d;
        public static final int code_menu_second_g0=0x7f0b001e;
        public static final int des_menu_second_g0=0x7f0b001f;
        public static final int price_menu_second_g0=0x7f0b0020;
        
        /** h0    */
        public static final int title_menu_second_h0=0x7f0b0021;
        public static final int code_menu_second_h0=0x7f0b0022;
        public static final int des_menu_second_h0=0x7f0b0023;
        public static final int price_menu_second_h0=0x7f0b0024;
        
        /** 60台    */
        public static final int title_menu_three_60=0x7f0b0025;
        /**
         * The three_* groups keep the same four-step layout: 60 at 0x25, 12 at 0x29, 20 at 0x2d
         * and 30 at 0x31.
         */
        public static final int code_menu_three_60=0x7f0b0026;
        public static final int des_menu_three_60=0x7f0b0027;
        public static final int price_menu_three_60=0x7f0b0028;
        
        /** 12台    */
        public static final int title_menu_three_12=0x7f0b0029;
        public static final int code_menu_three_12=0x7f0b002a;
        public static final int des_menu_three_12=0x7f0b002b;
        public static final int price_menu_three_12=0x7f0b002c;
        
        /** 20台    */
        public static final int title_menu_three_20=0x7f0b002d;
        public static final int code_menu_three_20=0x7f0b002e;
        public static final int des_menu_three_20=0x7f0b002f;
        public static final int price_menu_three_20=0x7f0b0030;
        
        /** 30台    */
        public static final int title_menu_three_30=0x7f0b0031;
        public static final int code_menu_three_30=0x7f0b0032;
        public static final int des_menu_three_30=0x7f0b0033;
        public static final int price_menu_three_30=0x7f0b0034;
        
      
        
        /**    常见问题结果表      */
        public static final int questions=0x7f0b0049;
        /**
         * answers takes the index right after questions (0x49 then 0x4a), and these are the
         * highest two array entries declared here.
         */
        public static final int answers=0x7f0b004a;
    }

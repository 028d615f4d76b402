/*
 * Maps each string resource name to the int ID that Android uses to fetch its text, using type
 * byte 0x08 in the 0x7fTTEEEE scheme. Unlike the layout and menu classes, the fields here run in
 * alphabetical name order while their entry indices do not, so a field's position says nothing
 * about its value. The 231 fields span entries 0x0000 to 0x00e6. As with the other resource
 * classes, the values are compile-time constants that are copied into each referencing class, and
 * the class keeps no state.
 */
package com.lannevio.hs114_p;

public final class R$string {
    /**
     * This shows that name order and ID order differ. action_settings has entry 0x14, which is 20,
     * while app_name, which sorts after it, has 0x13, which is 19.
     */
    public static final int action_settings = 0x7f080014;
    public static final int app_back = 0x7f0800ac;
    public static final int app_cancel = 0x7f0800ae;
    public static final int app_continue = 0x7f0800af;
    public static final int app_delete = 0x7f0800b4;
    public static final int app_edit = 0x7f0800b9;
    public static final int app_find = 0x7f0800b8;
    public static final int app_finish = 0x7f0800b7;
    public static final int app_name = 0x7f080013;
    public static final int app_nextstep = 0x7f0800b5;
    public static final int app_ok = 0x7f0800ad;
    public static final int app_prevstep = 0x7f0800b6;
    public static final int app_save = 0x7f0800b3;
    public static final int app_send = 0x7f0800b1;
    public static final int app_set = 0x7f0800b2;
    public static final int app_share = 0x7f0800ba;
    public static final int app_tip = 0x7f0800b0;
    public static final int arg_title = 0x7f0800ca;
    public static final int argtext = 0x7f0800c8;
    public static final int arguement_to = 0x7f0800c7;
    public static final int blank = 0x7f080077;
    public static final int cancel = 0x7f080008;
    public static final int cancel_install_alipay = 0x7f08000f;
    public static final int cancel_install_msp = 0x7f08000e;
    /**
     * The codeN names sort as text, not as numbers. So code10, code1010 and code10101 come before
     * code11, and they hold consecutive entries 0x39, 0x3a and 0x3b, while code11 sits far away at
     * 0x71.
     */
    public static final int code10 = 0x7f080039;
    public static final int code1010 = 0x7f08003a;
    public static final int code10101 = 0x7f08003b;
    public static final int code1020 = 0x7f080045;
    public static final int code10201 = 0x7f080046;
    public static final int code10202 = 0x7f080047;
    public static final int code10203 = 0x7f080048;
    public static final int code10204 = 0x7f080049;
    public static final int code1030 = 0x7f08004a;
    public static final int code10301 = 0x7f08004b;
    public static final int code10302 = 0x7f08004c;
    public static final int code10303 = 0x7f08004d;
    public static final int code10304 = 0x7f08004e;
    public static final int code10305 = 0x7f08004f;
    public static final int code10306 = 0x7f080050;
    public static final int code1040 = 0x7f080051;
    public static final int code10401 = 0x7f080052;
    public static final int code10402 = 0x7f080053;
    public static final int code10403 = 0x7f080054;
    public static final int code10404 = 0x7f080055;
    public static final int code1050 = 0x7f080056;
    public static final int code10501 = 0x7f080057;
    /**
     * There is no code10502 or code10503 field, yet code10501 and code10504 hold consecutive
     * entries 0x57 and 0x58. The number inside a name therefore cannot be used to work out an ID.
     */
    public static final int code10504 = 0x7f080058;
    public static final int code10505 = 0x7f080059;
    public static final int code10506 = 0x7f08005a;
    public static final int code1060 = 0x7f08005b;
    public static final int code1070 = 0x7f08005c;
    public static final int code11 = 0x7f080071;
    public static final int code12 = 0x7f08006d;
    public static final int code13 = 0x7f08006e;
    public static final int code14 = 0x7f080072;
    public static final int code1410 = 0x7f080073;
    public static final int code1420 = 0x7f080074;
    public static final int code15 = 0x7f080075;
    public static final int code16 = 0x7f080076;
    public static final int code20 = 0x7f08005d;
    public static final int code2010 = 0x7f08005e;
    public static final int code2020 = 0x7f08005f;
    public static final int code2030 = 0x7f080060;
    public static final int code2040 = 0x7f080061;
    public static final int code30 = 0x7f080062;
    public static final int code3010 = 0x7f080063;
    public static final int code3020 = 0x7f080064;
    public static final int code3030 = 0x7f080065;
    public static final int code40 = 0x7f080066;
    public static final int code4010 = 0x7f080067;
    public static final int code4020 = 0x7f080068;
    public static final int code4030 = 0x7f080069;
    public static final int code4040 = 0x7f08006a;
    public static final int code50 = 0x7f08006b;
    public static final int code60 = 0x7f08006c;
    public static final int code70 = 0x7f08006f;
    public static final int code80 = 0x7f080070;
    /**
     * The code8001 to code8009 group takes entries 0x3c to 0x44, placed numerically between
     * code10101 at 0x3b and code1020 at 0x45, even though alphabetically these fields come much
     * later.
     */
    public static final int code8001 = 0x7f08003c;
    public static final int code8002 = 0x7f08003d;
    public static final int code8003 = 0x7f08003e;
    public static final int code8004 = 0x7f08003f;
    public static final int code8005 = 0x7f080040;
    public static final int code8006 = 0x7f080041;
    public static final int code8007 = 0x7f080042;
    public static final int code8008 = 0x7f080043;
    public static final int code8009 = 0x7f080044;
    public static final int confirm_title = 0x7f080006;
    public static final int content_description_icon = 0x7f080009;
    public static final int dininghall_fragment_btn_favorable = 0x7f080037;
    public static final int dininghall_fragment_btn_newproduct = 0x7f080038;
    public static final int dininghall_fragment_btn_remark = 0x7f080036;
    public static final int dininghall_text_sub = 0x7f080035;
    public static final int down_fail = 0x7f0800c4;
    public static final int down_sucess = 0x7f0800c6;
    public static final int download = 0x7f08000c;
    public static final int download_fail = 0x7f08000d;
    public static final int ensure = 0x7f080007;
    public static final int errcode_cancel = 0x7f0800c0;
    public static final int errcode_deny = 0x7f0800c1;
    public static final int errcode_success = 0x7f0800bf;
    public static final int errcode_unknown = 0x7f0800c2;
    public static final int error_current_citycode = 0x7f08008d;
    public static final int error_key = 0x7f080088;
    public static final int error_network = 0x7f080087;
    public static final int error_other = 0x7f080089;
    public static final int fetch_server_data_failed = 0x7f08002b;
    public static final int hello_world = 0x7f080015;
    public static final int insert_card = 0x7f0800c3;
    public static final int install_alipay = 0x7f080012;
    public static final int install_msp = 0x7f080011;
    public static final int is_downing = 0x7f0800c5;
    public static final int location_orderArress = 0x7f08008e;
    public static final int me_about = 0x7f08007b;
    public static final int me_advice = 0x7f08007c;
    public static final int me_call = 0x7f08007d;
    public static final int me_collec = 0x7f080079;
    public static final int me_help = 0x7f08007a;
    public static final int me_login = 0x7f08007e;
    public static final int me_money = 0x7f080078;
    public static final int me_reg = 0x7f08007f;
    /**
     * In the price group the entries do not follow the names. Within price60_ they fall as the
     * suffix rises, from price60_1 at 0x98 down to price60_5 at 0x94. Within price70_ they rise,
     * from 0x90 to 0x92.
     */
    public static final int price1010_1 = 0x7f0800a7;
    public static final int price1020_1 = 0x7f0800a5;
    public static final int price1030_1 = 0x7f0800a4;
    public static final int price1040_1 = 0x7f0800a3;
    public static final int price1050_1 = 0x7f0800a1;
    public static final int price1060_1 = 0x7f0800a6;
    public static final int price1070_1 = 0x7f0800a2;
    public static final int price2010_1 = 0x7f0800a0;
    public static final int price2020_1 = 0x7f08009d;
    public static final int price2030_1 = 0x7f08009f;
    public static final int price2040_1 = 0x7f08009e;
    public static final int price3010_1 = 0x7f08009c;
    public static final int price3020_1 = 0x7f08009b;
    public static final int price3030_1 = 0x7f08009a;
    public static final int price40_1 = 0x7f080093;
    public static final int price50_1 = 0x7f080099;
    public static final int price60_1 = 0x7f080098;
    public static final int price60_2 = 0x7f080097;
    public static final int price60_3 = 0x7f080096;
    public static final int price60_4 = 0x7f080095;
    public static final int price60_5 = 0x7f080094;
    public static final int price70_1 = 0x7f080090;
    public static final int price70_2 = 0x7f080091;
    public static final int price70_3 = 0x7f080092;
    public static final int price80_1 = 0x7f08008f;
    public static final int processing = 0x7f08000b;
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f080003;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f080005;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f080004;
    /**
     * Entry 0, which is 0x7f080000, is the lowest string ID. The plain pull_to_refresh labels take
     * entries 0 to 2, and the from_bottom variants take entries 3 to 5.
     */
    public static final int pull_to_refresh_pull_label = 0x7f080000;
    public static final int pull_to_refresh_refreshing_label = 0x7f080002;
    public static final int pull_to_refresh_release_label = 0x7f080001;
    public static final int redo = 0x7f080010;
    public static final int refresh = 0x7f08000a;
    public static final int send_text_default = 0x7f0800ab;
    public static final int shop_day_kill_shop_define = 0x7f080032;
    /**
     * shop_search_by_key, at 0xde, sits inside the block that the smallshopsearch_ fields take up,
     * 0xda to 0xe2, even though the two groups are far apart in name order.
     */
    public static final int shop_search_by_key = 0x7f0800de;
    public static final int shopcar_bottom_btn = 0x7f080031;
    public static final int shopcar_bottom_tx = 0x7f080030;
    public static final int shopintroduce_btn_addcar = 0x7f080033;
    public static final int shopremarksum = 0x7f080034;
    public static final int smallshopsearch_btn_search = 0x7f0800dd;
    public static final int smallshopsearch_btn_select = 0x7f0800e2;
    public static final int smallshopsearch_btn_sum_center = 0x7f0800e0;
    public static final int smallshopsearch_btn_sum_left = 0x7f0800df;
    public static final int smallshopsearch_btn_sum_right = 0x7f0800e1;
    public static final int smallshopsearch_btn_text_consumption = 0x7f0800dc;
    public static final int smallshopsearch_btn_text_default = 0x7f0800da;
    public static final int smallshopsearch_btn_text_price = 0x7f0800db;
    public static final int special_hint = 0x7f0800c9;
    public static final int tab_active = 0x7f08002d;
    public static final int tab_main = 0x7f08002c;
    public static final int tab_me = 0x7f08002e;
    public static final int tab_order = 0x7f08002f;
    public static final int title_activity_about_us = 0x7f08002a;
    public static final int title_activity_account_center = 0x7f0800bc;
    public static final int title_activity_acting_driver_order = 0x7f080023;
    public static final int title_activity_active_detailed = 0x7f080028;
    public static final int title_activity_address = 0x7f080086;
    public static final int title_activity_appliance_type = 0x7f08008c;
    public static final int title_activity_chief_info = 0x7f0800d7;
    public static final int title_activity_collect = 0x7f080081;
    public static final int title_activity_comment = 0x7f08001e;
    public static final int title_activity_cook_order_enter = 0x7f0800e5;
    public static final int title_activity_cookie_order_info = 0x7f0800d6;
    public static final int title_activity_dining_room_main = 0x7f0800e4;
    public static final int title_activity_express_delivery = 0x7f080024;
    public static final int title_activity_family_chief = 0x7f080026;
    public static final int title_activity_feed_back = 0x7f080029;
    public static final int title_activity_gongzi = 0x7f0800cd;
    public static final int title_activity_hand_book = 0x7f080080;
    public static final int title_activity_hello = 0x7f080016;
    public static final int title_activity_home_appliance_repair_order = 0x7f080021;
    public static final int title_activity_jiazheng = 0x7f08001c;
    public static final int title_activity_jtbj = 0x7f08001b;
    public static final int title_activity_laundry = 0x7f0800d0;
    public static final int title_activity_laundry_address = 0x7f0800d2;
    public static final int title_activity_laundry_order = 0x7f0800d1;
    public static final int title_activity_laundry_order_info = 0x7f0800d3;
    public static final int title_activity_laundry_progress = 0x7f0800d4;
    public static final int title_activity_lock_dredge = 0x7f080022;
    public static final int title_activity_login = 0x7f080017;
    public static final int title_activity_mmentry = 0x7f0800a9;
    public static final int title_activity_month_order_info = 0x7f0800cb;
    public static final int title_activity_month_order_pay = 0x7f0800ce;
    public static final int title_activity_old_man = 0x7f0800d9;
    public static final int title_activity_order = 0x7f080018;
    public static final int title_activity_order2 = 0x7f080020;
    public static final int title_activity_order_info = 0x7f08001a;
    public static final int title_activity_pay = 0x7f080027;
    public static final int title_activity_price_list = 0x7f080084;
    public static final int title_activity_quick_order = 0x7f08008b;
    public static final int title_activity_reg = 0x7f080083;
    public static final int title_activity_service_people = 0x7f080019;
    public static final int title_activity_service_people_info = 0x7f08001f;
    public static final int title_activity_share = 0x7f0800bb;
    public static final int title_activity_shop_search = 0x7f0800e3;
    /**
     * title_activity_sms holds the highest string entry, 0xe6, which is 230. Together with the
     * lowest entry, 0, that gives the 0x0000 to 0x00e6 span of the type.
     */
    public static final int title_activity_sms = 0x7f0800e6;
    public static final int title_activity_splash_page = 0x7f0800a8;
    public static final int title_activity_test = 0x7f08001d;
    public static final int title_activity_test_order = 0x7f08008a;
    public static final int title_activity_test_pop = 0x7f0800cf;
    public static final int title_activity_transport = 0x7f0800d8;
    public static final int title_activity_tutor_order = 0x7f080025;
    public static final int title_activity_tv = 0x7f0800d5;
    public static final int title_activity_update_pwd = 0x7f0800bd;
    public static final int title_activity_update_tel = 0x7f0800be;
    public static final int title_activity_voucher_coupons = 0x7f080082;
    public static final int title_activity_wxpay_entry = 0x7f080085;
    public static final int title_activity_wxshare = 0x7f0800aa;
    /**
     * title_activity_yongjin is the last field alphabetically, but its entry, 0xcc, is not the
     * highest. To find a string's ID, look up its name rather than its place in the list.
     */
    public static final int title_activity_yongjin = 0x7f0800cc;
}

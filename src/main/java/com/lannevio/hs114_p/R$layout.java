/*
 * Maps each layout resource name to the int ID that Android uses to find that layout in the app's
 * compiled resources, with one public static final int per name. Each value follows Android's
 * 0xPPTTEEEE scheme: a package byte of 0x7f, a type byte of 0x03 that every field here shares, and
 * a 16-bit entry index. Other code reads these fields by name and passes the int to resource or
 * inflation calls. The class holds no state and needs no call order. Because the fields are
 * compile-time constants, Java copies their values into each referencing class when that class is
 * compiled, so a changed number reaches those classes only when they are rebuilt.
 */
package com.lannevio.hs114_p;

public final class R$layout {
    /**
     * Worked decoding: 0x7f030000 splits into package 0x7f, type 0x03 and entry 0x0000, so this is
     * entry index 0, the first layout. From here the entry index rises by exactly one per field
     * down the class, in the same order as the names.
     */
    public static final int about_me_item_layout = 0x7f030000;
    public static final int act_date_select_wheel = 0x7f030001;
    public static final int action_bar_layout = 0x7f030002;
    public static final int activity_about_us = 0x7f030003;
    public static final int activity_account_center = 0x7f030004;
    public static final int activity_acting_driver_order = 0x7f030005;
    public static final int activity_active_detailed = 0x7f030006;
    public static final int activity_address = 0x7f030007;
    public static final int activity_all_price_table = 0x7f030008;
    public static final int activity_appliance_type = 0x7f030009;
    public static final int activity_chief_info = 0x7f03000a;
    public static final int activity_collect = 0x7f03000b;
    public static final int activity_comment = 0x7f03000c;
    public static final int activity_cook = 0x7f03000d;
    public static final int activity_cook_order_enter = 0x7f03000e;
    public static final int activity_cookie_order_info = 0x7f03000f;
    public static final int activity_deal_key = 0x7f030010;
    /**
     * Refer to layouts through these fields rather than copying a number such as 0x7f030011 into
     * code. A literal copy stays fixed while the field follows the resource table it was built
     * with, and the two can drift apart.
     */
    public static final int activity_dialog_test = 0x7f030011;
    public static final int activity_dining_hall = 0x7f030012;
    public static final int activity_dish_recommend = 0x7f030013;
    public static final int activity_express_delivery = 0x7f030014;
    public static final int activity_family_chief_order = 0x7f030015;
    public static final int activity_feed_back = 0x7f030016;
    public static final int activity_gongzi = 0x7f030017;
    public static final int activity_hand_book = 0x7f030018;
    public static final int activity_hello = 0x7f030019;
    public static final int activity_home_appliance_repair_order = 0x7f03001a;
    public static final int activity_laundry = 0x7f03001b;
    public static final int activity_laundry_address = 0x7f03001c;
    public static final int activity_laundry_address_sel = 0x7f03001d;
    public static final int activity_laundry_order = 0x7f03001e;
    public static final int activity_laundry_order_info = 0x7f03001f;
    public static final int activity_laundry_progress = 0x7f030020;
    public static final int activity_lock_dredge_order = 0x7f030021;
    public static final int activity_login = 0x7f030022;
    /**
     * Traced value: entry 0x23 is 35, so activity_main is the 36th layout counting from index 0 at
     * about_me_item_layout.
     */
    public static final int activity_main = 0x7f030023;
    public static final int activity_mmentry = 0x7f030024;
    public static final int activity_month_order_info = 0x7f030025;
    public static final int activity_month_order_pay = 0x7f030026;
    public static final int activity_my_account = 0x7f030027;
    public static final int activity_my_purse = 0x7f030028;
    public static final int activity_normal_service_people = 0x7f030029;
    public static final int activity_old_man = 0x7f03002a;
    public static final int activity_order = 0x7f03002b;
    /**
     * This field is separate from activity_order, at entry 0x2c against 0x2b. The trailing 2 makes
     * a different resource name, so the two IDs are not interchangeable, and using one in place of
     * the other loads the other layout.
     */
    public static final int activity_order2 = 0x7f03002c;
    public static final int activity_order_info = 0x7f03002d;
    public static final int activity_order_info_address1 = 0x7f03002e;
    public static final int activity_pay = 0x7f03002f;
    public static final int activity_price_list = 0x7f030030;
    public static final int activity_price_type = 0x7f030031;
    public static final int activity_quick_order = 0x7f030032;
    public static final int activity_reg = 0x7f030033;
    public static final int activity_reset_deal_key = 0x7f030034;
    public static final int activity_second_menu = 0x7f030035;
    public static final int activity_service_people = 0x7f030036;
    public static final int activity_service_people_info = 0x7f030037;
    public static final int activity_share = 0x7f030038;
    public static final int activity_shop_car = 0x7f030039;
    public static final int activity_shop_day_kill = 0x7f03003a;
    public static final int activity_shop_introduce = 0x7f03003b;
    public static final int activity_shop_remark = 0x7f03003c;
    public static final int activity_shop_search = 0x7f03003d;
    public static final int activity_small_shop_order = 0x7f03003e;
    public static final int activity_small_shop_order_display = 0x7f03003f;
    public static final int activity_small_shop_search = 0x7f030040;
    public static final int activity_sms = 0x7f030041;
    public static final int activity_splash_page = 0x7f030042;
    public static final int activity_sshop = 0x7f030043;
    public static final int activity_test = 0x7f030044;
    public static final int activity_test_order = 0x7f030045;
    public static final int activity_test_pop = 0x7f030046;
    public static final int activity_top = 0x7f030047;
    public static final int activity_transport = 0x7f030048;
    public static final int activity_tutor_order = 0x7f030049;
    public static final int activity_tv = 0x7f03004a;
    public static final int activity_update_pwd = 0x7f03004b;
    public static final int activity_update_tel = 0x7f03004c;
    public static final int activity_voucher_coupons = 0x7f03004d;
    public static final int activity_wxpay_entry = 0x7f03004e;
    public static final int activity_wxshare = 0x7f03004f;
    public static final int activity_yongjin = 0x7f030050;
    public static final int address_layout = 0x7f030051;
    public static final int address_sel_item = 0x7f030052;
    /**
     * The alert_dialog_menu names that follow take consecutive entries 0x53 to 0x57 only because
     * they sort next to each other. Each suffix such as _cancel, _special or _title is still its
     * own layout with its own ID.
     */
    public static final int alert_dialog_menu_layout = 0x7f030053;
    public static final int alert_dialog_menu_list_layout = 0x7f030054;
    public static final int alert_dialog_menu_list_layout_cancel = 0x7f030055;
    public static final int alert_dialog_menu_list_layout_special = 0x7f030056;
    public static final int alert_dialog_menu_list_layout_title = 0x7f030057;
    public static final int alipay = 0x7f030058;
    public static final int alipay_title = 0x7f030059;
    public static final int chief_img_item = 0x7f03005a;
    public static final int custom_radio_button = 0x7f03005b;
    public static final int date_popup_layout = 0x7f03005c;
    public static final int date_select_wheel = 0x7f03005d;
    public static final int dialog_acting_driver_layout = 0x7f03005e;
    public static final int dialog_address_layout = 0x7f03005f;
    public static final int dialog_alert = 0x7f030060;
    public static final int dialog_argument_layout = 0x7f030061;
    public static final int dialog_balance_pwd_layout = 0x7f030062;
    public static final int dialog_message_layout = 0x7f030063;
    public static final int dialog_mm_share_layout = 0x7f030064;
    public static final int dialog_order_act_dricer_layout = 0x7f030065;
    public static final int dialog_order_cook_package_layout = 0x7f030066;
    public static final int dialog_order_cuisine_layout = 0x7f030067;
    public static final int dialog_order_peihu_layout = 0x7f030068;
    public static final int dialog_order_tutor_sex_layout = 0x7f030069;
    public static final int dialog_order_yusao_layout = 0x7f03006a;
    public static final int dialog_order_yys_layout = 0x7f03006b;
    public static final int dialog_tutor_layout = 0x7f03006c;
    public static final int dialog_update = 0x7f03006d;
    public static final int dialog_yy_layout = 0x7f03006e;
    public static final int dininghall_fragment_item = 0x7f03006f;
    public static final int dininghall_fragment_listview_item = 0x7f030070;
    /**
     * Short names such as entry, test and text are ordinary layout names in this table, with
     * entries 0x71, 0xb2 and 0xb3. Their names say nothing more about them.
     */
    public static final int entry = 0x7f030071;
    public static final int fragment_active = 0x7f030072;
    public static final int fragment_dialog_base = 0x7f030073;
    public static final int fragment_main = 0x7f030074;
    public static final int fragment_me = 0x7f030075;
    public static final int fragment_order = 0x7f030076;
    public static final int gongzi_item = 0x7f030077;
    public static final int item_address_layout = 0x7f030078;
    public static final int item_address_used_layout = 0x7f030079;
    public static final int item_comment_layout = 0x7f03007a;
    public static final int item_cook_package_layout = 0x7f03007b;
    public static final int item_dish_recommend_layout = 0x7f03007c;
    public static final int item_hand_book_layout = 0x7f03007d;
    public static final int item_route_inputs = 0x7f03007e;
    public static final int laundry_left_item_layout = 0x7f03007f;
    public static final int laundry_right_item_layout = 0x7f030080;
    public static final int laundry_tem_ragment_layout = 0x7f030081;
    public static final int list_text_item = 0x7f030082;
    public static final int me_item_layout = 0x7f030083;
    public static final int menu_option_layout = 0x7f030084;
    public static final int mm_example_ui = 0x7f030085;
    public static final int mm_preference = 0x7f030086;
    public static final int mm_preference_catalog = 0x7f030087;
    public static final int mm_preference_checkbox = 0x7f030088;
    public static final int mm_preference_child = 0x7f030089;
    public static final int mm_preference_content_choice = 0x7f03008a;
    public static final int mm_preference_content_domainmail = 0x7f03008b;
    public static final int mm_preference_content_domainmaillist = 0x7f03008c;
    public static final int mm_preference_content_keyvalue = 0x7f03008d;
    public static final int mm_preference_dialog_edittext = 0x7f03008e;
    public static final int mm_preference_image = 0x7f03008f;
    public static final int mm_preference_info = 0x7f030090;
    public static final int mm_preference_list_content = 0x7f030091;
    public static final int mm_preference_null = 0x7f030092;
    public static final int mm_preference_screen = 0x7f030093;
    public static final int mm_preference_self_vuser = 0x7f030094;
    public static final int mm_preference_submenu = 0x7f030095;
    public static final int mm_preference_widget_empty = 0x7f030096;
    public static final int mm_title = 0x7f030097;
    public static final int notification_item = 0x7f030098;
    public static final int order_dialog_layout = 0x7f030099;
    public static final int order_info_menu = 0x7f03009a;
    public static final int order_info_top_layout = 0x7f03009b;
    public static final int order_item_layout = 0x7f03009c;
    public static final int order_popue_layout = 0x7f03009d;
    public static final int order_top_right_layout = 0x7f03009e;
    public static final int price_item = 0x7f03009f;
    public static final int price_list_item_layout = 0x7f0300a0;
    public static final int progress_item_layout = 0x7f0300a1;
    /**
     * The horizontal and vertical header IDs differ by one, 0xa2 and 0xa3, only because their
     * names are adjacent. Code that picks between them must name the field it wants rather than
     * adding or subtracting from the value.
     */
    public static final int pull_to_refresh_header_horizontal = 0x7f0300a2;
    public static final int pull_to_refresh_header_vertical = 0x7f0300a3;
    public static final int quick_service_item_layout = 0x7f0300a4;
    public static final int select_complain_item = 0x7f0300a5;
    public static final int service_item_layout = 0x7f0300a6;
    public static final int shop_search_view = 0x7f0300a7;
    public static final int shopcar_list_item = 0x7f0300a8;
    public static final int shopintroduce_item_view = 0x7f0300a9;
    public static final int shopremark_list_item = 0x7f0300aa;
    public static final int singledialogview = 0x7f0300ab;
    public static final int smallshop_fragment_listview_item = 0x7f0300ac;
    public static final int smallshop_listview_item = 0x7f0300ad;
    public static final int smallshopsearch_fragment_item = 0x7f0300ae;
    public static final int ssd_listview_item = 0x7f0300af;
    public static final int sshop_fragment_list_item = 0x7f0300b0;
    public static final int sshop_fragment_view = 0x7f0300b1;
    public static final int test = 0x7f0300b2;
    public static final int text = 0x7f0300b3;
    public static final int top_record_item = 0x7f0300b4;
    public static final int trade_record_item = 0x7f0300b5;
    public static final int vc_item_layout = 0x7f0300b6;
    public static final int webalert = 0x7f0300b7;
    /**
     * This is the last entry, 0xb8, which is 184. Entries 0 through 184 give 185 layout IDs, one
     * for each field in the class. The entry part is 16 bits wide, so the type has room for at
     * most 0x10000 layouts.
     */
    public static final int yongjin_item = 0x7f0300b8;
}

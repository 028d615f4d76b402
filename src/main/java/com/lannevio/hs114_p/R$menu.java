/*
 * Maps each menu resource name to the int ID that Android uses to look up that menu, using type
 * byte 0x0c in the 0x7fTTEEEE scheme with one constant per name. The values are compile-time
 * constants, so each class that references one keeps a copy of the number from its own compile.
 */
package com.lannevio.hs114_p;

public final class R$menu {
    /**
     * Entry 0 of the menu type: 0x7f0c0000 splits into package 0x7f, type 0x0c and entry 0x0000.
     * Entries then rise by one per field in name order.
     */
    public static final int about_us = 0x7f0c0000;
    public static final int account_center = 0x7f0c0001;
    public static final int acting_driver_order = 0x7f0c0002;
    public static final int active_detailed = 0x7f0c0003;
    public static final int address = 0x7f0c0004;
    public static final int appliance_type = 0x7f0c0005;
    public static final int chief_info = 0x7f0c0006;
    public static final int collect = 0x7f0c0007;
    public static final int comment = 0x7f0c0008;
    public static final int cook_order_enter = 0x7f0c0009;
    public static final int cookie_order_info = 0x7f0c000a;
    public static final int dining_room_main = 0x7f0c000b;
    public static final int express_delivery = 0x7f0c000c;
    public static final int family_chief = 0x7f0c000d;
    public static final int feed_back = 0x7f0c000e;
    public static final int gongzi = 0x7f0c000f;
    public static final int hand_book = 0x7f0c0010;
    public static final int hello = 0x7f0c0011;
    public static final int home_appliance_repair_order = 0x7f0c0012;
    /**
     * Menu IDs live in a separate space from layout IDs. jiazheng and jtbj have menu entries here,
     * but the layout class has no field with either name, so a menu name does not imply a matching
     * layout.
     */
    public static final int jiazheng = 0x7f0c0013;
    public static final int jtbj = 0x7f0c0014;
    public static final int laundry = 0x7f0c0015;
    public static final int laundry_address = 0x7f0c0016;
    public static final int laundry_order = 0x7f0c0017;
    public static final int laundry_order_info = 0x7f0c0018;
    public static final int laundry_progress = 0x7f0c0019;
    public static final int lock_dredge = 0x7f0c001a;
    public static final int login = 0x7f0c001b;
    public static final int main = 0x7f0c001c;
    public static final int mmentry = 0x7f0c001d;
    public static final int month_order_info = 0x7f0c001e;
    public static final int month_order_pay = 0x7f0c001f;
    public static final int old_man = 0x7f0c0020;
    public static final int order = 0x7f0c0021;
    public static final int order2 = 0x7f0c0022;
    public static final int order_info = 0x7f0c0023;
    public static final int pay = 0x7f0c0024;
    public static final int price_list = 0x7f0c0025;
    public static final int quick_order = 0x7f0c0026;
    public static final int reg = 0x7f0c0027;
    public static final int service_people = 0x7f0c0028;
    public static final int service_people_info = 0x7f0c0029;
    public static final int share = 0x7f0c002a;
    public static final int shop_search = 0x7f0c002b;
    public static final int sm = 0x7f0c002c;
    public static final int splash_page = 0x7f0c002d;
    public static final int test = 0x7f0c002e;
    public static final int test_order = 0x7f0c002f;
    public static final int test_pop = 0x7f0c0030;
    public static final int transport = 0x7f0c0031;
    public static final int tutor_order = 0x7f0c0032;
    public static final int tv = 0x7f0c0033;
    public static final int update_pwd = 0x7f0c0034;
    public static final int update_tel = 0x7f0c0035;
    public static final int voucher_coupons = 0x7f0c0036;
    public static final int wxpay_entry = 0x7f0c0037;
    public static final int wxshare = 0x7f0c0038;
    /**
     * The last entry is 0x39, which is 57, so the menu type holds entries 0 to 57, or 58 IDs, one
     * for each field.
     */
    public static final int yongjin = 0x7f0c0039;
}

/*
 * Holds 399 int constants, one per layout name, each a fixed id whose upper 16 bits are 0x7f0c,
 * which keeps them apart from the 0x7f0a ids of R$integer and the 0x7f0e id of R$menu. The class
 * runs no code and keeps no state. Names appear in ascending character order, and the low 16 bits
 * rise with them from 0x002a to 0x02bf with gaps, so the values are unique but not contiguous.
 * Each field is a static final int with a constant initializer, so Java copies the number into
 * every class that reads it when that class is compiled.
 */
package com.mitano.m2m;

/**
 * Declared final and holding only final fields, so no subclass can be made and no id can change
 * while the program runs.
 */
public final class R$layout {

  /**
   * The only constructor is private and nothing here calls it, so the class is used only through
   * its static fields and is never instantiated.
   */
  private R$layout() {}

    /**
     * 0x7f0c002a is 2131492906 in decimal: 0x7f0c0000 is 2130706432, and 0x2a adds 42. An id
     * printed as a plain int appears in this decimal form. The top byte 0x7f is below 0x80, so
     * every value in this class is positive and signed comparison keeps the hex order.
     */
    public static final int activity_a_map = 0x7f0c002a;
    /**
     * activity_a_map comes first because '_' (0x5f) sorts below 'b' (0x62), and the ids keep that
     * order, 0x2a then 0x2b.
     */
    public static final int activity_about_us = 0x7f0c002b;
    public static final int activity_add_address = 0x7f0c002c;
    public static final int activity_addressbook = 0x7f0c002d;
    public static final int activity_big_coupon = 0x7f0c002e;
    public static final int activity_bind_login = 0x7f0c002f;
    public static final int activity_bind_phone_next = 0x7f0c0030;
    public static final int activity_blood_oxygen = 0x7f0c0031;
    public static final int activity_blood_pressure = 0x7f0c0032;
    public static final int activity_by_webview = 0x7f0c0033;
    public static final int activity_card_current_plan = 0x7f0c0034;
    public static final int activity_card_invoice = 0x7f0c0035;
    public static final int activity_card_log_cat = 0x7f0c0036;
    public static final int activity_card_stock = 0x7f0c0037;
    public static final int activity_card_virtual_number = 0x7f0c0038;
    public static final int activity_card_white = 0x7f0c0039;
    public static final int activity_change_new = 0x7f0c003a;
    public static final int activity_connection_speed = 0x7f0c003b;
    public static final int activity_create_livestream = 0x7f0c003c;
    public static final int activity_deep_seek = 0x7f0c003d;
    public static final int activity_device_five_net = 0x7f0c003e;
    public static final int activity_device_five_real_name = 0x7f0c003f;
    public static final int activity_device_five_remote = 0x7f0c0040;
    public static final int activity_device_home = 0x7f0c0041;
    public static final int activity_device_input = 0x7f0c0042;
    public static final int activity_ecg = 0x7f0c0043;
    public static final int activity_ecg_detail = 0x7f0c0044;
    public static final int activity_edit_address = 0x7f0c0045;
    /**
     * The value jumps from 0x45 on the line above to 0x47 and leaves 0x46 to no constant here, so
     * adding 1 to one id does not reliably give the next name's id.
     */
    public static final int activity_feedback_apply_commodity = 0x7f0c0047;
    public static final int activity_feedback_commodity = 0x7f0c0048;
    public static final int activity_feedback_testing = 0x7f0c0049;
    public static final int activity_feedback_testing_status = 0x7f0c004a;
    public static final int activity_five_meal = 0x7f0c004b;
    public static final int activity_gold = 0x7f0c004c;
    /**
     * A name sorts below any longer name it begins, so activity_gold at 0x4c comes before
     * activity_gold_change at 0x4d and its _dev forms at 0x4e and 0x4f.
     */
    public static final int activity_gold_change = 0x7f0c004d;
    public static final int activity_gold_change_dev = 0x7f0c004e;
    public static final int activity_gold_change_dev_next = 0x7f0c004f;
    public static final int activity_gold_given = 0x7f0c0050;
    public static final int activity_gold_order = 0x7f0c0051;
    public static final int activity_gold_product = 0x7f0c0052;
    public static final int activity_gold_product_list = 0x7f0c0053;
    public static final int activity_gold_product_special = 0x7f0c0054;
    public static final int activity_gold_search = 0x7f0c0055;
    public static final int activity_gold_to_cash = 0x7f0c0056;
    public static final int activity_gold_unsubscribe = 0x7f0c0057;
    public static final int activity_gold_valued = 0x7f0c0058;
    public static final int activity_guidance = 0x7f0c0059;
    public static final int activity_heart_late = 0x7f0c005a;
    /**
     * Another skipped value: activity_heart_late is 0x5a and this constant is 0x5c.
     */
    public static final int activity_live_play_record = 0x7f0c005c;
    public static final int activity_live_stream = 0x7f0c005d;
    public static final int activity_livestream_anchor = 0x7f0c005e;
    public static final int activity_livestream_room = 0x7f0c005f;
    public static final int activity_livestream_room_detail = 0x7f0c0060;
    /**
     * Because each value is a compile-time constant, it can serve as a case label, and all 399
     * values here are distinct, so any of them can share one switch without a duplicate-label
     * error.
     */
    public static final int activity_login = 0x7f0c0061;
    public static final int activity_login_bind = 0x7f0c0062;
    public static final int activity_look_up = 0x7f0c0063;
    /**
     * The low half 0x0064 is 100, which makes the full id 2131492964; activity_main_video has the
     * same start and is longer, so it takes the next value, 0x65.
     */
    public static final int activity_main = 0x7f0c0064;
    public static final int activity_main_video = 0x7f0c0065;
    public static final int activity_member_exchange = 0x7f0c0066;
    public static final int activity_member_get_flow = 0x7f0c0067;
    public static final int activity_member_order_detail = 0x7f0c0068;
    public static final int activity_mifi = 0x7f0c0069;
    public static final int activity_mifi_rule = 0x7f0c006a;
    public static final int activity_mifi_two = 0x7f0c006b;
    public static final int activity_mifi_xinxun = 0x7f0c006c;
    /**
     * 'r' (0x72) sorts below 't' (0x74), so this name takes 0x6d, just ahead of the
     * activity_monitor_ run that starts at 0x6e.
     */
    public static final int activity_moniror_friend_setting = 0x7f0c006d;
    /**
     * '4' (0x34) sorts below every lower-case letter, which puts this name at the head of the
     * activity_monitor_ names.
     */
    public static final int activity_monitor_4g_network_one = 0x7f0c006e;
    public static final int activity_monitor_add_device_fail = 0x7f0c006f;
    public static final int activity_monitor_add_device_manually = 0x7f0c0070;
    public static final int activity_monitor_add_device_success = 0x7f0c0071;
    public static final int activity_monitor_alarm = 0x7f0c0072;
    public static final int activity_monitor_bluetooth_setting_network = 0x7f0c0073;
    /**
     * The suffixes _four, _three and _two follow character order, not counting order, so their ids
     * 0x74, 0x75 and 0x76 imply no sequence among them.
     */
    public static final int activity_monitor_bluetooth_setting_network_four = 0x7f0c0074;
    public static final int activity_monitor_bluetooth_setting_network_three = 0x7f0c0075;
    public static final int activity_monitor_bluetooth_setting_network_two = 0x7f0c0076;
    public static final int activity_monitor_calling = 0x7f0c0077;
    public static final int activity_monitor_change_network = 0x7f0c0078;
    public static final int activity_monitor_cloud_order = 0x7f0c0079;
    public static final int activity_monitor_cloud_plan_detail = 0x7f0c007a;
    public static final int activity_monitor_cloud_serve = 0x7f0c007b;
    /**
     * After the shared "clou", 'n' sorts above 'd', so this name lands at 0x7c, after
     * activity_monitor_cloud_serve at 0x7b.
     */
    public static final int activity_monitor_clound_order_list = 0x7f0c007c;
    public static final int activity_monitor_device_type = 0x7f0c007d;
    public static final int activity_monitor_info = 0x7f0c007e;
    public static final int activity_monitor_light = 0x7f0c007f;
    public static final int activity_monitor_pay_cloud_serve = 0x7f0c0080;
    public static final int activity_monitor_play_back = 0x7f0c0081;
    public static final int activity_monitor_preview_video = 0x7f0c0082;
    public static final int activity_monitor_scan = 0x7f0c0083;
    public static final int activity_monitor_setting = 0x7f0c0084;
    public static final int activity_monitor_setting_video_call = 0x7f0c0085;
    public static final int activity_monitor_setting_video_call_item = 0x7f0c0086;
    public static final int activity_monitor_share = 0x7f0c0087;
    public static final int activity_monitor_version_up = 0x7f0c0088;
    public static final int activity_monitor_video = 0x7f0c0089;
    public static final int activity_monitor_wired_network = 0x7f0c008a;
    /**
     * 'y' sorts above 'o', so activity_my_account at 0x8b follows the whole block of mon names,
     * which ended at 0x8a.
     */
    public static final int activity_my_account = 0x7f0c008b;
    public static final int activity_my_counpon = 0x7f0c008c;
    public static final int activity_new_device_five = 0x7f0c008d;
    public static final int activity_open_member = 0x7f0c008e;
    public static final int activity_open_member_record = 0x7f0c008f;
    public static final int activity_pay_appbar = 0x7f0c0090;
    public static final int activity_pay_card = 0x7f0c0091;
    public static final int activity_pay_device_five = 0x7f0c0092;
    public static final int activity_pay_five = 0x7f0c0093;
    public static final int activity_pay_member = 0x7f0c0094;
    public static final int activity_pay_mifi = 0x7f0c0095;
    public static final int activity_pay_result = 0x7f0c0096;
    public static final int activity_pay_rmb = 0x7f0c0097;
    public static final int activity_phone_bill_gift = 0x7f0c0098;
    public static final int activity_plan_red_pack = 0x7f0c0099;
    public static final int activity_pressure = 0x7f0c009a;
    public static final int activity_prize = 0x7f0c009b;
    public static final int activity_prize_used = 0x7f0c009c;
    public static final int activity_question = 0x7f0c009d;
    public static final int activity_recharge_to_gold = 0x7f0c009e;
    public static final int activity_red_packet = 0x7f0c009f;
    public static final int activity_scan_iccid = 0x7f0c00a0;
    public static final int activity_scan_power_bank = 0x7f0c00a1;
    public static final int activity_scheme = 0x7f0c00a2;
    public static final int activity_search_watch_device = 0x7f0c00a3;
    public static final int activity_selmeat = 0x7f0c00a4;
    public static final int activity_selmeat_mifi = 0x7f0c00a5;
    public static final int activity_service = 0x7f0c00a6;
    public static final int activity_service_qrcode = 0x7f0c00a7;
    public static final int activity_service_switch = 0x7f0c00a8;
    public static final int activity_setting = 0x7f0c00a9;
    public static final int activity_setting_notification = 0x7f0c00aa;
    public static final int activity_sign_gift = 0x7f0c00ab;
    public static final int activity_sign_reward = 0x7f0c00ac;
    public static final int activity_sleep = 0x7f0c00ad;
    public static final int activity_social_account = 0x7f0c00ae;
    public static final int activity_splash = 0x7f0c00af;
    public static final int activity_task_packages = 0x7f0c00b0;
    /**
     * 0xb1 is skipped between activity_task_packages (0xb0) and this constant (0xb2).
     */
    public static final int activity_user_gifts = 0x7f0c00b2;
    public static final int activity_user_msg = 0x7f0c00b3;
    public static final int activity_userinfo = 0x7f0c00b4;
    public static final int activity_video = 0x7f0c00b5;
    /**
     * Likewise, 0xb6 is skipped after activity_video at 0xb5.
     */
    public static final int activity_watch_device = 0x7f0c00b7;
    public static final int activity_web = 0x7f0c00b8;
    public static final int activity_webview_x5 = 0x7f0c00b9;
    public static final int activity_withdrawal_accout = 0x7f0c00ba;
    public static final int activity_wx_login = 0x7f0c00bb;
    /**
     * This is the last activity_ name: 143 such constants share 0x2a through 0xbc, a span of 147
     * values, and the 4 unused ones are 0x46, 0x5b, 0xb1 and 0xb6.
     */
    public static final int activity_xin_xun_gifts = 0x7f0c00bc;
    /**
     * Ordering is by full name, not by prefix group, and 'c' sorts below 'd', so the adapter_
     * names continue at 0xbd straight after 0xbc.
     */
    public static final int adapter_added_success_name = 0x7f0c00bd;
    public static final int adapter_gold_shopping = 0x7f0c00be;
    /**
     * This name is placed by its spelling as written: 'a' sorts below 'p' at the third character,
     * so it follows adapter_gold_shopping (0xbe), and 'd' sorts below 'l', so it comes before
     * all_meal_acticity (0xc0).
     */
    public static final int adpter_member_footer = 0x7f0c00bf;
    public static final int all_meal_acticity = 0x7f0c00c0;
    public static final int all_meal_detail_acticity = 0x7f0c00c1;
    public static final int banner = 0x7f0c00c2;
    /**
     * 0xc3 is unused between banner (0xc2) and bg_gray (0xc4).
     */
    public static final int bg_gray = 0x7f0c00c4;
    public static final int bottom_dialog = 0x7f0c00c5;
    /**
     * Six values, 0xc6 through 0xcb, lie between bottom_dialog (0xc5) and this constant.
     */
    public static final int common_title_bar = 0x7f0c00cc;
    public static final int custom_info_contents = 0x7f0c00ce;
    public static final int custom_info_window = 0x7f0c00cf;
    /**
     * Twenty values, 0xd0 through 0xe3, belong to no constant here; custom_info_window on the line
     * above is 0xcf.
     */
    public static final int device_five_meal_detail_acticity = 0x7f0c00e4;
    /**
     * Bare dialog opens the dialog block at 0xe5. Its 63 constants run to dialog_xin_xun_gifts at
     * 0x134, a span of 80 values, so 17 are unused.
     */
    public static final int dialog = 0x7f0c00e5;
    public static final int dialog_agree_policy = 0x7f0c00e6;
    public static final int dialog_agree_policy_next = 0x7f0c00e7;
    public static final int dialog_avatar = 0x7f0c00e8;
    public static final int dialog_beauty = 0x7f0c00e9;
    public static final int dialog_bottom_recycler_view = 0x7f0c00ea;
    public static final int dialog_device_edit = 0x7f0c00eb;
    public static final int dialog_discount = 0x7f0c00ec;
    public static final int dialog_empty_plan_toast = 0x7f0c00ed;
    /**
     * Five values, 0xee through 0xf2, are skipped after dialog_empty_plan_toast at 0xed.
     */
    public static final int dialog_gold_given = 0x7f0c00f3;
    public static final int dialog_gold_order = 0x7f0c00f4;
    public static final int dialog_goods = 0x7f0c00f5;
    /**
     * 0xf6 through 0xfa are skipped after dialog_goods at 0xf5.
     */
    public static final int dialog_home = 0x7f0c00fb;
    public static final int dialog_home_add = 0x7f0c00fc;
    public static final int dialog_jump = 0x7f0c00fd;
    public static final int dialog_livestream_anchor_login = 0x7f0c00ff;
    /**
     * 0x100 is skipped, because dialog_livestream_anchor_login is 0xff, so this is the first
     * layout id here whose low half is above 0xff.
     */
    public static final int dialog_login = 0x7f0c0101;
    public static final int dialog_mao_ning = 0x7f0c0102;
    /**
     * dialog_mc sorts ahead of its _open, _sign_in, _sign_in_reward and _task forms, which gives a
     * run from 0x103 to 0x107 with no gaps.
     */
    public static final int dialog_mc = 0x7f0c0103;
    public static final int dialog_mc_open = 0x7f0c0104;
    public static final int dialog_mc_sign_in = 0x7f0c0105;
    public static final int dialog_mc_sign_in_reward = 0x7f0c0106;
    public static final int dialog_mc_task = 0x7f0c0107;
    public static final int dialog_monitor = 0x7f0c0108;
    public static final int dialog_monitor_calendar = 0x7f0c0109;
    public static final int dialog_monitor_calendar_cloud = 0x7f0c010a;
    public static final int dialog_monitor_definition = 0x7f0c010b;
    public static final int dialog_monitor_select = 0x7f0c010c;
    public static final int dialog_monitor_share_add_friend = 0x7f0c010d;
    public static final int dialog_monitor_share_device = 0x7f0c010e;
    public static final int dialog_monitor_video_history = 0x7f0c010f;
    public static final int dialog_more = 0x7f0c0110;
    public static final int dialog_new_card_act = 0x7f0c0111;
    public static final int dialog_new_user_gift = 0x7f0c0112;
    public static final int dialog_operator = 0x7f0c0113;
    public static final int dialog_operator_two = 0x7f0c0114;
    public static final int dialog_operator_xinxun = 0x7f0c0115;
    /**
     * A name sorts below its digit-suffixed forms, so dialog_order_gold is 0x116 and the 2 and 3
     * forms are 0x117 and 0x118.
     */
    public static final int dialog_order_gold = 0x7f0c0116;
    public static final int dialog_order_gold2 = 0x7f0c0117;
    public static final int dialog_order_gold3 = 0x7f0c0118;
    public static final int dialog_pay_card_stockl = 0x7f0c0119;
    public static final int dialog_pay_meal = 0x7f0c011a;
    public static final int dialog_pay_member = 0x7f0c011b;
    public static final int dialog_pay_monitor = 0x7f0c011c;
    /**
     * 0x11d and 0x11e are skipped after dialog_pay_monitor at 0x11c.
     */
    public static final int dialog_plan_red_packet = 0x7f0c011f;
    public static final int dialog_prize_used = 0x7f0c0120;
    public static final int dialog_product = 0x7f0c0121;
    public static final int dialog_qiyu_card = 0x7f0c0122;
    public static final int dialog_qrcode_error = 0x7f0c0123;
    public static final int dialog_red_packet = 0x7f0c0124;
    public static final int dialog_red_packet2 = 0x7f0c0125;
    public static final int dialog_refund_policy = 0x7f0c0126;
    /**
     * 0x127 is skipped after dialog_refund_policy at 0x126.
     */
    public static final int dialog_share = 0x7f0c0128;
    public static final int dialog_shopping_cart = 0x7f0c0129;
    public static final int dialog_time_select = 0x7f0c012a;
    public static final int dialog_update_sdk = 0x7f0c012b;
    public static final int dialog_video = 0x7f0c012c;
    /**
     * 0x12d and 0x12e are skipped after dialog_video at 0x12c.
     */
    public static final int dialog_watch_del = 0x7f0c012f;
    public static final int dialog_white = 0x7f0c0130;
    public static final int dialog_white_del = 0x7f0c0131;
    public static final int dialog_wifi_list = 0x7f0c0132;
    public static final int dialog_withdrawal_account = 0x7f0c0133;
    public static final int dialog_xin_xun_gifts = 0x7f0c0134;
    /**
     * 'e' sorts above 'd', so the empty_ names follow every dialog_ name and start at 0x135, right
     * after 0x134.
     */
    public static final int empty_livestream = 0x7f0c0135;
    public static final int empty_meal = 0x7f0c0136;
    public static final int family_empty = 0x7f0c0137;
    /**
     * The 21 fragment_ names span 0x138 to 0x152; 0x139, 0x13d, 0x143, 0x14c, 0x14e and 0x151 have
     * no constant.
     */
    public static final int fragment_activation = 0x7f0c0138;
    public static final int fragment_all_meal = 0x7f0c013a;
    public static final int fragment_bond_anchor_live_stream = 0x7f0c013b;
    public static final int fragment_charge = 0x7f0c013c;
    public static final int fragment_cloud_storage = 0x7f0c013e;
    public static final int fragment_discount = 0x7f0c013f;
    public static final int fragment_game = 0x7f0c0140;
    /**
     * 'l' sorts below 'o', so fragment_glod_shopping at 0x141 comes before fragment_gold at 0x142.
     */
    public static final int fragment_glod_shopping = 0x7f0c0141;
    public static final int fragment_gold = 0x7f0c0142;
    public static final int fragment_home_m2m = 0x7f0c0144;
    public static final int fragment_hot_live_stream = 0x7f0c0145;
    public static final int fragment_livestream_room = 0x7f0c0146;
    public static final int fragment_local_storage = 0x7f0c0147;
    public static final int fragment_member_center = 0x7f0c0148;
    public static final int fragment_open_cloud_storage = 0x7f0c0149;
    public static final int fragment_pay = 0x7f0c014a;
    public static final int fragment_plan = 0x7f0c014b;
    public static final int fragment_recommend_goods = 0x7f0c014d;
    public static final int fragment_red_pack_balance = 0x7f0c014f;
    public static final int fragment_red_pack_plan_list = 0x7f0c0150;
    public static final int fragment_user_center_gold = 0x7f0c0152;
    /**
     * Eight values, 0x153 through 0x15a, are skipped after fragment_user_center_gold at 0x152, and
     * 0x15c is skipped before include_title.
     */
    public static final int include_empty = 0x7f0c015b;
    public static final int include_title = 0x7f0c015d;
    /**
     * The item_ block holds 148 constants from 0x15e to 0x204, a span of 167 values; the 19 unused
     * ones are 0x180 through 0x190, plus 0x200 and 0x201.
     */
    public static final int item_account = 0x7f0c015e;
    public static final int item_activation_found = 0x7f0c015f;
    public static final int item_address = 0x7f0c0160;
    public static final int item_all_card_plan = 0x7f0c0161;
    public static final int item_amap_operator = 0x7f0c0162;
    public static final int item_apply = 0x7f0c0163;
    public static final int item_banner = 0x7f0c0164;
    public static final int item_bc_video_order = 0x7f0c0165;
    public static final int item_blood_pressure = 0x7f0c0166;
    public static final int item_card_current_set_meat = 0x7f0c0167;
    public static final int item_card_log_cat = 0x7f0c0168;
    public static final int item_card_plan = 0x7f0c0169;
    public static final int item_card_stock = 0x7f0c016a;
    public static final int item_card_stock_discount = 0x7f0c016b;
    public static final int item_chat = 0x7f0c016c;
    public static final int item_chat_right = 0x7f0c016d;
    public static final int item_child_phone = 0x7f0c016e;
    public static final int item_cir_img = 0x7f0c016f;
    public static final int item_cloud_order = 0x7f0c0170;
    public static final int item_cloud_plan_detail = 0x7f0c0171;
    public static final int item_cloud_serve = 0x7f0c0172;
    public static final int item_cloud_serve_plan = 0x7f0c0173;
    public static final int item_cloud_serve_plan_item = 0x7f0c0174;
    public static final int item_comment_total = 0x7f0c0175;
    public static final int item_confirm = 0x7f0c0176;
    public static final int item_confirm2 = 0x7f0c0177;
    public static final int item_coupon = 0x7f0c0178;
    public static final int item_coupon_used = 0x7f0c0179;
    public static final int item_course = 0x7f0c017a;
    public static final int item_create_livestream_goods = 0x7f0c017b;
    public static final int item_current_meet = 0x7f0c017c;
    public static final int item_current_plan = 0x7f0c017d;
    public static final int item_customer_service = 0x7f0c017e;
    public static final int item_device_notification = 0x7f0c017f;
    /**
     * Seventeen values, 0x180 through 0x190, lie between item_device_notification (0x17f) and this
     * constant, the widest gap inside the item_ block.
     */
    public static final int item_ecg = 0x7f0c0191;
    public static final int item_education = 0x7f0c0192;
    public static final int item_empty = 0x7f0c0193;
    public static final int item_empty2 = 0x7f0c0194;
    public static final int item_empty3 = 0x7f0c0195;
    /**
     * Digits (0x30 to 0x39) sort below '_' (0x5f), so item_empty, item_empty2 and item_empty3 take
     * 0x193 to 0x195 before the item_empty_ names begin here at 0x196.
     */
    public static final int item_empty_account = 0x7f0c0196;
    public static final int item_empty_balance = 0x7f0c0197;
    public static final int item_empty_cloud_plan = 0x7f0c0198;
    public static final int item_empty_comment = 0x7f0c0199;
    public static final int item_empty_deep_seek = 0x7f0c019a;
    public static final int item_empty_family_number = 0x7f0c019b;
    public static final int item_empty_gold = 0x7f0c019c;
    public static final int item_empty_home = 0x7f0c019d;
    public static final int item_empty_member = 0x7f0c019e;
    public static final int item_empty_monitor_share = 0x7f0c019f;
    public static final int item_empty_msg = 0x7f0c01a0;
    public static final int item_empty_pans_order = 0x7f0c01a1;
    public static final int item_empty_prize = 0x7f0c01a2;
    public static final int item_empty_search = 0x7f0c01a3;
    public static final int item_empty_search2 = 0x7f0c01a4;
    public static final int item_empty_search_watch = 0x7f0c01a5;
    public static final int item_empty_shopping = 0x7f0c01a6;
    public static final int item_empty_use_coupon = 0x7f0c01a7;
    public static final int item_empty_used_coopub = 0x7f0c01a8;
    public static final int item_empty_watch = 0x7f0c01a9;
    public static final int item_empty_white = 0x7f0c01aa;
    public static final int item_family_number = 0x7f0c01ab;
    public static final int item_feedback_commodity = 0x7f0c01ac;
    public static final int item_framily_transfer = 0x7f0c01ad;
    public static final int item_game = 0x7f0c01ae;
    public static final int item_gold_change = 0x7f0c01af;
    public static final int item_gold_change2 = 0x7f0c01b0;
    public static final int item_gold_change_dev = 0x7f0c01b1;
    public static final int item_gold_earn = 0x7f0c01b2;
    public static final int item_gold_search = 0x7f0c01b3;
    public static final int item_gold_shop_label = 0x7f0c01b4;
    public static final int item_gold_special_goods = 0x7f0c01b5;
    public static final int item_group_chat = 0x7f0c01b6;
    public static final int item_guidance = 0x7f0c01b7;
    public static final int item_hearder_home = 0x7f0c01b8;
    public static final int item_hearder_home2 = 0x7f0c01b9;
    public static final int item_home_activity = 0x7f0c01ba;
    public static final int item_home_device = 0x7f0c01bb;
    public static final int item_home_device2 = 0x7f0c01bc;
    public static final int item_home_device_type = 0x7f0c01bd;
    public static final int item_home_iccid = 0x7f0c01be;
    public static final int item_home_iccid2 = 0x7f0c01bf;
    public static final int item_iccid = 0x7f0c01c0;
    public static final int item_iccid_sum = 0x7f0c01c1;
    public static final int item_icon = 0x7f0c01c2;
    public static final int item_icon_item = 0x7f0c01c3;
    public static final int item_image_loader = 0x7f0c01c4;
    public static final int item_imei_sum = 0x7f0c01c5;
    public static final int item_live_stream = 0x7f0c01c6;
    public static final int item_livestream_detail_goods = 0x7f0c01c7;
    public static final int item_livestream_goods = 0x7f0c01c8;
    public static final int item_livestream_message = 0x7f0c01c9;
    public static final int item_livestream_room_member = 0x7f0c01ca;
    public static final int item_livestream_room_preview = 0x7f0c01cb;
    public static final int item_mc_task_packages = 0x7f0c01cc;
    public static final int item_mc_tasks = 0x7f0c01cd;
    public static final int item_mc_video_task = 0x7f0c01ce;
    public static final int item_member_date = 0x7f0c01cf;
    public static final int item_member_privile = 0x7f0c01d0;
    public static final int item_member_privile2 = 0x7f0c01d1;
    public static final int item_member_sign_in = 0x7f0c01d2;
    public static final int item_member_sign_in_dialog = 0x7f0c01d3;
    public static final int item_memeber_record = 0x7f0c01d4;
    public static final int item_message = 0x7f0c01d5;
    public static final int item_monitor_add_device = 0x7f0c01d6;
    public static final int item_monitor_bluetooth = 0x7f0c01d7;
    public static final int item_monitor_cloud_video_history_list = 0x7f0c01d8;
    public static final int item_monitor_event = 0x7f0c01d9;
    public static final int item_monitor_event_empty = 0x7f0c01da;
    public static final int item_monitor_event_empty2 = 0x7f0c01db;
    public static final int item_monitor_event_head = 0x7f0c01dc;
    public static final int item_monitor_setting = 0x7f0c01dd;
    public static final int item_monitor_setting_item = 0x7f0c01de;
    public static final int item_monitor_setting_item2 = 0x7f0c01df;
    public static final int item_monitor_setting_item2_attr = 0x7f0c01e0;
    public static final int item_monitor_setting_item_end = 0x7f0c01e1;
    public static final int item_monitor_setting_video_call = 0x7f0c01e2;
    public static final int item_monitor_share = 0x7f0c01e3;
    public static final int item_monitor_video_history = 0x7f0c01e4;
    public static final int item_monitor_video_history_list = 0x7f0c01e5;
    public static final int item_no_more = 0x7f0c01e6;
    public static final int item_no_more2 = 0x7f0c01e7;
    public static final int item_pay_head = 0x7f0c01e8;
    public static final int item_pay_header = 0x7f0c01e9;
    public static final int item_phone_bill_gift = 0x7f0c01ea;
    public static final int item_pictur = 0x7f0c01eb;
    public static final int item_pop_child = 0x7f0c01ec;
    public static final int item_product_item_specification = 0x7f0c01ed;
    public static final int item_product_specification = 0x7f0c01ee;
    public static final int item_real_name = 0x7f0c01ef;
    public static final int item_red_pack_balance = 0x7f0c01f0;
    public static final int item_red_pack_plan_list = 0x7f0c01f1;
    public static final int item_red_packet = 0x7f0c01f2;
    public static final int item_red_packet2 = 0x7f0c01f3;
    public static final int item_relative = 0x7f0c01f4;
    public static final int item_rule = 0x7f0c01f5;
    public static final int item_search_watch = 0x7f0c01f6;
    public static final int item_special_goods = 0x7f0c01f7;
    public static final int item_task = 0x7f0c01f8;
    public static final int item_task_day = 0x7f0c01f9;
    public static final int item_update = 0x7f0c01fa;
    public static final int item_user_gift = 0x7f0c01fb;
    public static final int item_user_msg = 0x7f0c01fc;
    public static final int item_user_order_shopping = 0x7f0c01fd;
    public static final int item_user_orders_members = 0x7f0c01fe;
    public static final int item_user_prize = 0x7f0c01ff;
    /**
     * 0x200 and 0x201 are skipped after item_user_prize at 0x1ff.
     */
    public static final int item_white = 0x7f0c0202;
    public static final int item_wifi = 0x7f0c0203;
    public static final int item_xin_xun_gifts = 0x7f0c0204;
    /**
     * 'n' sorts above 'm', so this name follows all item_ names and takes 0x205, right after
     * item_xin_xun_gifts at 0x204.
     */
    public static final int iten_empty = 0x7f0c0205;
    /**
     * Sixty-six values, 0x206 through 0x247, are skipped before this constant, the widest gap in
     * the class; 'c' sorts below 'm', so it comes ahead of loading_match_content at 0x249.
     */
    public static final int loading_content = 0x7f0c0248;
    public static final int loading_match_content = 0x7f0c0249;
    /**
     * Fifty-five values, 0x24a through 0x280, separate loading_match_content and this constant.
     */
    public static final int notification_monitor = 0x7f0c0281;
    /**
     * The low half 0x2a7 is 679, so 37 values lie between this constant and notification_monitor
     * at 0x281 (641).
     */
    public static final int search_label_tv = 0x7f0c02a7;
    /**
     * Sixteen values, 0x2a8 through 0x2b7, are skipped before this constant.
     */
    public static final int video_loading_progress = 0x7f0c02b8;
    /**
     * This is the highest id here: the low half 0x2bf is 703, so the full value is 2131493567,
     * still far below Integer.MAX_VALUE (0x7fffffff).
     */
    public static final int wx_entry = 0x7f0c02bf;
}

/*
 * Holds the int IDs of the app's mipmap image resources as public static final constants, one per
 * image, so other code names an image by field instead of by number. There is no logic here: the
 * private constructor blocks instances, and every member is a compile-time constant, so Java
 * inlines each value into any class that reads it, and such classes must be rebuilt when a value
 * here changes. Each value follows the Android 0xPPTTEEEE layout, with package 0x7F, type 0x0F and
 * a 16-bit entry index. The values rise strictly down the file, so no two fields share an ID.
 */
package com.mitano.m2m;

/**
 * Because the class is final and holds only static constants, it acts as a namespace. Each field
 * is a constant expression, so callers may use the fields as switch case labels, e.g. case
 * R$mipmap.arrow:. That would stop compiling if the fields lost final.
 */
public final class R$mipmap {
    /**
     * Private and empty, so nothing outside the class can create an instance, and all access goes
     * through the static fields.
     */
    private R$mipmap() {
    }

    /**
     * add_address opens the range at 2131689472 = 0x7F0F0000, entry 0. Every value in the file
     * keeps 0x7F0F in its upper 16 bits, so (id >>> 16) == 0x7F0F holds for each one. id & 0xFFFF
     * gives the entry, here 0.
     */
    public static final int add_address = 2131689472;
    public static final int album = 2131689473;
    public static final int alipay_mc = 2131689474;
    /**
     * app_logo, app_logo_12 and app_logo_spring are three independent IDs at entries 3, 4 and 5.
     * Swapping one for another at a call site changes which image loads, and nothing else checks
     * the choice.
     */
    public static final int app_logo = 2131689475;
    public static final int app_logo_12 = 2131689476;
    public static final int app_logo_spring = 2131689477;
    public static final int arrow = 2131689478;
    public static final int arrow_bottom_black = 2131689479;
    public static final int arrow_down = 2131689480;
    public static final int arrow_right = 2131689481;
    public static final int arrow_right_333 = 2131689482;
    public static final int arrow_right_999 = 2131689483;
    public static final int arrow_right_pay = 2131689484;
    public static final int art_img = 2131689485;
    public static final int author_img = 2131689486;
    /**
     * battery0 through battery4 run from 2131689487 to 2131689491 one apart, so battery0 + n lands
     * on batteryN for n from 0 to 4. n = 5 gives 2131689492, which no field here holds. Bound any
     * such arithmetic, or pick the field explicitly.
     */
    public static final int battery0 = 2131689487;
    public static final int battery1 = 2131689488;
    public static final int battery2 = 2131689489;
    public static final int battery3 = 2131689490;
    public static final int battery4 = 2131689491;
    /**
     * bg_unsubscribe is 2131689493 (entry 21), two above battery4's 2131689491. Code must not
     * assume that adjacent fields differ by exactly one.
     */
    public static final int bg_unsubscribe = 2131689493;
    public static final int bg_wifi = 2131689494;
    public static final int big_coupon_bg = 2131689495;
    public static final int blood_oxygen_icon = 2131689496;
    public static final int blood_pressure_icon = 2131689497;
    public static final int btn_save_bg = 2131689498;
    public static final int card_gift = 2131689499;
    public static final int card_move = 2131689500;
    public static final int card_refresh = 2131689501;
    public static final int card_stock_bg = 2131689502;
    public static final int card_stock_discount_bg = 2131689503;
    public static final int card_stock_discount_gray_bg = 2131689504;
    public static final int card_stock_gray_bg = 2131689505;
    public static final int card_stock_overdue = 2131689506;
    public static final int card_stock_used = 2131689507;
    public static final int card_telecom = 2131689508;
    public static final int card_un_move = 2131689509;
    public static final int card_un_telecom = 2131689510;
    public static final int card_un_unicom = 2131689511;
    public static final int card_unicom = 2131689512;
    public static final int change_new_bg = 2131689513;
    public static final int china_mobile = 2131689514;
    public static final int china_telecom = 2131689515;
    public static final int china_unicom = 2131689516;
    public static final int choose = 2131689517;
    public static final int choose2 = 2131689518;
    public static final int choose_black = 2131689519;
    public static final int choose_mc = 2131689520;
    public static final int circle = 2131689521;
    public static final int close = 2131689522;
    public static final int close_activation = 2131689523;
    public static final int close_gray = 2131689524;
    public static final int close_white = 2131689525;
    public static final int common_icons_info = 2131689526;
    public static final int correct = 2131689527;
    public static final int coupon_used = 2131689528;
    public static final int date_arrow_left = 2131689529;
    public static final int date_arrow_right = 2131689530;
    public static final int delete = 2131689531;
    public static final int delete_all = 2131689532;
    public static final int delete_all_white = 2131689533;
    public static final int delete_dialog = 2131689534;
    /**
     * The _l and _s fields of each device_ name sit next to each other, _l first. device_g6_l is
     * 2131689535 (entry 63) and device_g6_s is 2131689536. The device_home_ fields are interleaved
     * by name between pairs, so a pair's position cannot be computed from another pair's.
     */
    public static final int device_g6_l = 2131689535;
    public static final int device_g6_s = 2131689536;
    public static final int device_home_location = 2131689537;
    public static final int device_home_net = 2131689538;
    public static final int device_home_plan = 2131689539;
    public static final int device_home_realname = 2131689540;
    public static final int device_home_recharge = 2131689541;
    public static final int device_home_recharge2 = 2131689542;
    public static final int device_home_stock = 2131689543;
    public static final int device_home_wifi_setting = 2131689544;
    public static final int device_m2_l = 2131689545;
    public static final int device_m2_s = 2131689546;
    /**
     * device_map_info (2131689547, entry 75) sits between device_m2_s and device_mf32_l because
     * fields are ordered by name. A field's place in the file says nothing about which image set
     * it belongs to; it only tells where its ID falls in the ascending sequence.
     */
    public static final int device_map_info = 2131689547;
    public static final int device_mf32_l = 2131689548;
    public static final int device_mf32_s = 2131689549;
    public static final int device_mz30_l = 2131689550;
    public static final int device_mz30_s = 2131689551;
    public static final int device_other_l = 2131689552;
    public static final int device_other_s = 2131689553;
    public static final int device_pz5_l = 2131689554;
    public static final int device_pz5_s = 2131689555;
    public static final int device_uf13_l = 2131689556;
    public static final int device_uf13_s = 2131689557;
    public static final int device_uf6_l = 2131689558;
    public static final int device_uf6_s = 2131689559;
    public static final int device_uz10_l = 2131689560;
    public static final int device_uz10_s = 2131689561;
    public static final int device_uz2_l = 2131689562;
    public static final int device_uz2_s = 2131689563;
    public static final int device_wf2_l = 2131689564;
    public static final int device_wf2_s = 2131689565;
    public static final int device_wf6_l = 2131689566;
    public static final int device_wf6_s = 2131689567;
    public static final int device_wz10_l = 2131689568;
    public static final int device_wz10_s = 2131689569;
    public static final int device_wz2_l = 2131689570;
    public static final int device_wz2_s = 2131689571;
    public static final int device_x1_l = 2131689572;
    public static final int device_x1_s = 2131689573;
    public static final int device_x2_l = 2131689574;
    public static final int device_x2_s = 2131689575;
    public static final int device_x5_l = 2131689576;
    public static final int device_x5_s = 2131689577;
    public static final int device_x6_l = 2131689578;
    /**
     * device_x6_s is entry 107 and discount2 is entry 109, another spot where consecutive fields
     * are two IDs apart.
     */
    public static final int device_x6_s = 2131689579;
    public static final int discount2 = 2131689581;
    public static final int down_blue = 2131689582;
    public static final int ecg_icon = 2131689583;
    public static final int edit_address = 2131689584;
    public static final int edit_icon = 2131689585;
    /**
     * empty_account (2131689587) and enpty_account1 (2131689588) are different identifiers with
     * different IDs. A call site that writes one where it means the other still compiles and shows
     * another image.
     */
    public static final int empty2 = 2131689586;
    public static final int empty_account = 2131689587;
    public static final int enpty_account1 = 2131689588;
    public static final int enpty_account2 = 2131689589;
    public static final int finish = 2131689590;
    public static final int game_search = 2131689591;
    public static final int game_select = 2131689592;
    public static final int game_sign = 2131689593;
    public static final int game_unselect = 2131689594;
    /**
     * gold_add through gold_worod1 take entries 123 to 139 (2131689595 to 2131689611), one per
     * line. gold_icon and gold_icon2 are entries 134 and 135, so the 2 suffix is an independent
     * entry, not a derived offset.
     */
    public static final int gold_add = 2131689595;
    public static final int gold_bg = 2131689596;
    public static final int gold_bg_red = 2131689597;
    public static final int gold_cash_bg = 2131689598;
    public static final int gold_close = 2131689599;
    public static final int gold_coin = 2131689600;
    public static final int gold_doubing_bg = 2131689601;
    public static final int gold_earn = 2131689602;
    public static final int gold_earn_left = 2131689603;
    public static final int gold_earn_right = 2131689604;
    public static final int gold_gray = 2131689605;
    public static final int gold_icon = 2131689606;
    public static final int gold_icon2 = 2131689607;
    public static final int gold_msg = 2131689608;
    public static final int gold_reduce = 2131689609;
    public static final int gold_stock = 2131689610;
    public static final int gold_worod1 = 2131689611;
    public static final int green_code = 2131689612;
    public static final int heart_late_icon = 2131689613;
    public static final int home_bell = 2131689614;
    public static final int home_bell_black = 2131689615;
    public static final int home_bell_msg = 2131689616;
    public static final int home_card_icon = 2131689617;
    public static final int home_customer_service = 2131689618;
    public static final int home_device_del = 2131689619;
    public static final int home_empty_device = 2131689620;
    public static final int home_help = 2131689621;
    public static final int home_icon_add = 2131689622;
    public static final int home_icon_add_black = 2131689623;
    public static final int home_live = 2131689624;
    public static final int home_recharge = 2131689625;
    public static final int home_select = 2131689626;
    public static final int home_setting = 2131689627;
    public static final int home_sign = 2131689628;
    public static final int home_sign_top = 2131689629;
    public static final int home_unselect = 2131689630;
    /**
     * From ic_camera (entry 160) to ico_account (entry 164) the ID jumps by 4. From
     * ico_account_select (165) to icon_refresh (188) it jumps by 23. In this stretch, distance in
     * lines does not match distance in IDs.
     */
    public static final int ic_beauty = 2131689631;
    public static final int ic_camera = 2131689632;
    public static final int ico_account = 2131689636;
    public static final int ico_account_select = 2131689637;
    public static final int icon_refresh = 2131689660;
    public static final int illustration = 2131689666;
    public static final int illustration2 = 2131689667;
    public static final int image_indicator = 2131689668;
    public static final int kefu = 2131689678;
    public static final int live_cover_bg = 2131689680;
    public static final int live_logo = 2131689681;
    public static final int live_replay_bg = 2131689682;
    public static final int login_head = 2131689683;
    public static final int login_text = 2131689684;
    public static final int logo_bg = 2131689685;
    public static final int logo_big = 2131689686;
    public static final int logo_small = 2131689687;
    public static final int main_tab = 2131689688;
    public static final int main_tab_select = 2131689689;
    public static final int map_device = 2131689690;
    /**
     * map_device is 2131689690 and map_device_wifi0 to map_device_wifi3 follow at 2131689691 to
     * 2131689694. A level from 0 to 3 maps by map_device_wifi0 + level, while level 4 would give
     * map_location's ID (2131689695).
     */
    public static final int map_device_wifi0 = 2131689691;
    public static final int map_device_wifi1 = 2131689692;
    public static final int map_device_wifi2 = 2131689693;
    public static final int map_device_wifi3 = 2131689694;
    public static final int map_location = 2131689695;
    public static final int map_point = 2131689696;
    public static final int map_signal3 = 2131689697;
    public static final int map_target = 2131689698;
    public static final int map_wifi_1 = 2131689699;
    public static final int map_wifi_2 = 2131689700;
    public static final int map_wifi_3 = 2131689701;
    public static final int map_wifi_white = 2131689702;
    public static final int mc_arrow_left = 2131689703;
    public static final int mc_bg = 2131689704;
    public static final int mc_cancel = 2131689705;
    public static final int mc_card = 2131689706;
    public static final int mc_date_bg = 2131689707;
    public static final int mc_gifts = 2131689708;
    public static final int mc_gifts_gray = 2131689709;
    public static final int mc_gold = 2131689710;
    public static final int mc_gold_gray = 2131689711;
    public static final int mc_gold_yellow = 2131689712;
    public static final int mc_golds = 2131689713;
    public static final int mc_my_gold = 2131689714;
    public static final int mc_my_gold2 = 2131689715;
    public static final int mc_open = 2131689716;
    public static final int mc_open_bg = 2131689717;
    public static final int mc_open_bg2 = 2131689718;
    public static final int mc_open_bg3 = 2131689719;
    public static final int mc_open_bg_red = 2131689720;
    public static final int mc_open_btn = 2131689721;
    public static final int mc_open_given = 2131689722;
    public static final int mc_open_icon = 2131689723;
    public static final int mc_open_large = 2131689724;
    public static final int mc_open_left = 2131689725;
    public static final int mc_open_right = 2131689726;
    public static final int mc_pay_right = 2131689727;
    /**
     * mc_privilege1 is 2131689728 = 0x7F0F0100, entry 256, the first entry past 0xFF.
     * mc_privilege1 to mc_privilege5 run one apart to 2131689732, and mc_privilege_discount
     * follows at 2131689733.
     */
    public static final int mc_privilege1 = 2131689728;
    public static final int mc_privilege2 = 2131689729;
    public static final int mc_privilege3 = 2131689730;
    public static final int mc_privilege4 = 2131689731;
    public static final int mc_privilege5 = 2131689732;
    public static final int mc_privilege_discount = 2131689733;
    public static final int mc_privilege_gifts = 2131689734;
    public static final int mc_privilege_gold_given = 2131689735;
    public static final int mc_privilege_gold_to_carsh = 2131689736;
    public static final int mc_privilege_phone_charge = 2131689737;
    public static final int mc_privilege_retrun_cash = 2131689738;
    public static final int mc_privilege_tasks = 2131689739;
    public static final int mc_privilege_wanranty = 2131689740;
    /**
     * mc_record and its six suffixed variants take entries 269 to 275 in a row (2131689741 to
     * 2131689747). The suffix order is alphabetical (done, get, invalid, not_done, pass, refund),
     * so code picking an icon per record state must map each state to its field by name.
     */
    public static final int mc_record = 2131689741;
    public static final int mc_record_done = 2131689742;
    public static final int mc_record_get = 2131689743;
    public static final int mc_record_invalid = 2131689744;
    public static final int mc_record_not_done = 2131689745;
    public static final int mc_record_pass = 2131689746;
    public static final int mc_record_refund = 2131689747;
    public static final int mc_red_package = 2131689748;
    public static final int mc_red_package_gray = 2131689749;
    public static final int mc_right = 2131689750;
    public static final int mc_sign_cancel = 2131689751;
    public static final int mc_sign_item_bg = 2131689752;
    public static final int mc_sign_long_bg = 2131689753;
    public static final int mc_sign_short_bg = 2131689754;
    public static final int mc_tab_bg = 2131689755;
    public static final int me = 2131689756;
    public static final int me_bt = 2131689757;
    /**
     * The numbered meal fields are meal0, meal1, meal2, meal3 and meal5 at 2131689758 to
     * 2131689762. meal0 + 4 therefore yields meal5's ID, and meal0 + 5 yields meal_activity_tip's
     * (2131689763).
     */
    public static final int meal0 = 2131689758;
    public static final int meal1 = 2131689759;
    public static final int meal2 = 2131689760;
    public static final int meal3 = 2131689761;
    public static final int meal5 = 2131689762;
    public static final int meal_activity_tip = 2131689763;
    public static final int meal_arrow_right = 2131689764;
    public static final int meal_cancel = 2131689765;
    public static final int meal_detail_day = 2131689766;
    public static final int meal_detail_defult = 2131689767;
    public static final int meal_detail_explanation = 2131689768;
    public static final int meal_detail_flow = 2131689769;
    public static final int meal_detail_recharg = 2131689770;
    public static final int meal_detail_times = 2131689771;
    public static final int meal_detail_tip1 = 2131689772;
    public static final int meal_detail_tip2 = 2131689773;
    public static final int meal_detail_type = 2131689774;
    public static final int meal_detail_voice = 2131689775;
    public static final int meal_flow = 2131689776;
    public static final int meal_new_tip = 2131689777;
    public static final int meal_recommend_tip = 2131689778;
    public static final int meal_select_true = 2131689779;
    public static final int meal_sell_out = 2131689780;
    public static final int meal_stock_icon = 2131689781;
    public static final int meal_time_icon = 2131689782;
    public static final int meal_un_select = 2131689783;
    public static final int member_logo = 2131689784;
    public static final int more = 2131689785;
    public static final int move = 2131689786;
    public static final int msg = 2131689787;
    public static final int msg_back = 2131689788;
    public static final int new_act = 2131689789;
    public static final int news_message = 2131689790;
    public static final int no_operator = 2131689791;
    public static final int null_picture = 2131689792;
    public static final int null_search = 2131689793;
    public static final int null_search2 = 2131689794;
    public static final int open_mc_bg = 2131689795;
    public static final int order_gold = 2131689796;
    public static final int paaword = 2131689797;
    public static final int paaword_select = 2131689798;
    public static final int pay_29gold = 2131689799;
    public static final int pay_5g = 2131689800;
    public static final int pay_failed = 2131689801;
    public static final int pay_result = 2131689802;
    public static final int phone_gift_get_bg = 2131689803;
    public static final int phone_gift_past = 2131689804;
    public static final int phone_gift_past_bg = 2131689805;
    public static final int phone_gift_use_bg = 2131689806;
    public static final int plan_bg = 2131689807;
    public static final int plan_price_bg = 2131689808;
    public static final int plan_tip_bg = 2131689809;
    public static final int pressure_blue = 2131689810;
    public static final int pressure_blue2 = 2131689811;
    public static final int pressure_icon = 2131689812;
    public static final int prize_used_bg = 2131689813;
    public static final int prize_used_flow = 2131689814;
    public static final int prize_used_vioce = 2131689815;
    public static final int product_bg1 = 2131689816;
    public static final int product_bg2 = 2131689817;
    public static final int qh_logo = 2131689818;
    public static final int question = 2131689819;
    public static final int question_2 = 2131689820;
    public static final int question_change_card = 2131689821;
    public static final int question_gold_given = 2131689822;
    public static final int question_refund = 2131689823;
    public static final int recharge_to_gold = 2131689824;
    public static final int red_up = 2131689825;
    public static final int reduce = 2131689826;
    public static final int refuse_bin = 2131689827;
    public static final int remote_control = 2131689828;
    public static final int replay = 2131689829;
    public static final int report = 2131689830;
    public static final int restart = 2131689831;
    public static final int return_factory = 2131689832;
    public static final int rule = 2131689833;
    public static final int scan = 2131689834;
    public static final int search_gray = 2131689835;
    public static final int search_orange = 2131689836;
    public static final int search_watch_empty = 2131689837;
    public static final int seckill = 2131689838;
    public static final int see = 2131689839;
    public static final int select_true = 2131689840;
    public static final int selection = 2131689841;
    public static final int send_loading = 2131689842;
    public static final int setting = 2131689843;
    public static final int shopping_select = 2131689844;
    public static final int shopping_unselect = 2131689845;
    public static final int shutdown = 2131689846;
    public static final int sign_bg = 2131689847;
    public static final int sign_coin = 2131689848;
    public static final int sign_coin2 = 2131689849;
    public static final int sign_gray = 2131689850;
    public static final int sign_gray2 = 2131689851;
    public static final int sign_left = 2131689852;
    public static final int sign_reward_bg = 2131689853;
    public static final int sign_reward_item_bg = 2131689854;
    public static final int sign_select = 2131689855;
    public static final int sign_top_bg = 2131689856;
    public static final int sign_unselect = 2131689857;
    /**
     * The plain signal fields are interleaved with the _black ones. signal0 is 2131689858, but
     * signal0 + 2 = 2131689860 is signal1_black, not signal2 (2131689861). Select a signal icon by
     * explicit field or a lookup table, not by adding the level to signal0.
     */
    public static final int signal0 = 2131689858;
    public static final int signal1 = 2131689859;
    public static final int signal1_black = 2131689860;
    public static final int signal2 = 2131689861;
    public static final int signal2_black = 2131689862;
    public static final int signal3 = 2131689863;
    public static final int signal3_black = 2131689864;
    public static final int signal4 = 2131689865;
    public static final int signal4_black = 2131689866;
    public static final int signal5 = 2131689867;
    public static final int signal5_black = 2131689868;
    /**
     * sleep_green through sleep_yellow2 alternate plain and 2-suffixed entries, so the plain
     * colours sit two apart at 2131689870, 2131689872 and 2131689874, each with its 2 variant one
     * above.
     */
    public static final int sleep_blue2 = 2131689869;
    public static final int sleep_green = 2131689870;
    public static final int sleep_green2 = 2131689871;
    public static final int sleep_red = 2131689872;
    public static final int sleep_red2 = 2131689873;
    public static final int sleep_yellow = 2131689874;
    public static final int sleep_yellow2 = 2131689875;
    /**
     * speed_round is entry 405 and sure is entry 408, three apart even though the two lines are
     * adjacent.
     */
    public static final int speed_download = 2131689876;
    public static final int speed_round = 2131689877;
    public static final int sure = 2131689880;
    public static final int switch1 = 2131689881;
    public static final int telecom = 2131689882;
    public static final int title_back = 2131689883;
    public static final int title_unsubscribe = 2131689884;
    public static final int transparent = 2131689885;
    public static final int trash = 2131689886;
    public static final int triangle_333333 = 2131689887;
    public static final int triangle_black = 2131689888;
    public static final int triangle_ffffff2 = 2131689889;
    public static final int un_choose = 2131689890;
    public static final int un_choose_mc = 2131689891;
    public static final int unchoose_white = 2131689892;
    public static final int unicom = 2131689893;
    public static final int unselect = 2131689894;
    public static final int unsend = 2131689895;
    public static final int up_blue = 2131689896;
    public static final int update_sdk = 2131689897;
    /**
     * The user_center_ block runs one apart from user_center_adress (2131689898, entry 426) to
     * user_center_top_icon (2131689915, entry 443), eighteen IDs for eighteen lines. A hand-picked
     * number inside that range would collide with a neighbour.
     */
    public static final int user_center_adress = 2131689898;
    public static final int user_center_bg = 2131689899;
    public static final int user_center_change_card = 2131689900;
    public static final int user_center_gift = 2131689901;
    public static final int user_center_given = 2131689902;
    public static final int user_center_gold = 2131689903;
    public static final int user_center_help = 2131689904;
    public static final int user_center_icon = 2131689905;
    public static final int user_center_msg = 2131689906;
    public static final int user_center_order = 2131689907;
    public static final int user_center_prize = 2131689908;
    public static final int user_center_red_packet = 2131689909;
    public static final int user_center_scan = 2131689910;
    public static final int user_center_setting = 2131689911;
    public static final int user_center_sign = 2131689912;
    public static final int user_center_stock = 2131689913;
    public static final int user_center_top_bg = 2131689914;
    public static final int user_center_top_icon = 2131689915;
    public static final int user_gift_item_bg = 2131689916;
    public static final int user_msg_green = 2131689917;
    public static final int user_msg_red = 2131689918;
    public static final int user_up = 2131689919;
    public static final int voice_red = 2131689920;
    public static final int wactch_ecg = 2131689921;
    public static final int warn = 2131689922;
    public static final int watch_arrow = 2131689923;
    public static final int watch_bg = 2131689924;
    public static final int watch_blood_green = 2131689925;
    public static final int watch_blood_oxygen = 2131689926;
    /**
     * watch_blood_oxygen is 2131689926 and its icon1 to icon3 follow at 2131689927 to 2131689929.
     * watch_blood_oxygen + n equals iconN for n from 1 to 3, and n = 4 reaches
     * watch_blood_pressure instead.
     */
    public static final int watch_blood_oxygen_icon1 = 2131689927;
    public static final int watch_blood_oxygen_icon2 = 2131689928;
    public static final int watch_blood_oxygen_icon3 = 2131689929;
    public static final int watch_blood_pressure = 2131689930;
    public static final int watch_blood_pressure_bg = 2131689931;
    public static final int watch_blood_pressure_icon = 2131689932;
    public static final int watch_blood_red = 2131689933;
    public static final int watch_blood_yellow = 2131689934;
    public static final int watch_del = 2131689935;
    public static final int watch_ecg_icon = 2131689936;
    public static final int watch_empty = 2131689937;
    public static final int watch_heart_bg = 2131689938;
    public static final int watch_heart_icon = 2131689939;
    public static final int watch_heart_rate = 2131689940;
    public static final int watch_pressure = 2131689941;
    /**
     * watch_pressure is 2131689941 and watch_pressure_icon1 to icon4 follow at 2131689942 to
     * 2131689945. watch_pressure + n gives iconN for n from 1 to 4, and n = 5 gives watch_right.
     */
    public static final int watch_pressure_icon1 = 2131689942;
    public static final int watch_pressure_icon2 = 2131689943;
    public static final int watch_pressure_icon3 = 2131689944;
    public static final int watch_pressure_icon4 = 2131689945;
    public static final int watch_right = 2131689946;
    public static final int watch_sleep = 2131689947;
    public static final int watch_sleep_bg = 2131689948;
    public static final int watch_sleep_icon = 2131689949;
    public static final int wechat_pay = 2131689950;
    public static final int wechat_pay_mc = 2131689951;
    public static final int weixin_login = 2131689952;
    public static final int wx = 2131689953;
    public static final int wx_bind = 2131689954;
    public static final int xin_xun_gift_icon = 2131689955;
    public static final int xinxun_change = 2131689956;
    public static final int xinxun_imei_bg = 2131689957;
    public static final int xinxun_kefu = 2131689958;
    public static final int xinxun_logo = 2131689959;
    public static final int xinxun_plans = 2131689960;
    public static final int xinxun_realname = 2131689961;
    public static final int xinxun_recharge = 2131689962;
    /**
     * zhifubao_pay holds the highest value, 2131689963 = 0x7F0F01EB, entry 491. Every entry stays
     * far below the 16-bit limit of 65535, so the type byte 0x0F is the same on every line.
     */
    public static final int zhifubao_pay = 2131689963;
}

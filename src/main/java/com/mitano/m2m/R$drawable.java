/*
 * Holds a fixed table of named int constants that other code reads by field name and passes on as
 * plain integer handles. There is no instance state and no behaviour beyond a private constructor,
 * so every use is a static read such as R$drawable.logo. Values mostly rise in the same order as
 * the fields are listed, but they leave many gaps and break that order in one place. Callers must
 * therefore treat each value as an opaque key tied to its name, never as something to compute from
 * a neighbour. Because every field is a constant variable, its value is copied into each class
 * that reads it.
 */
package com.mitano.m2m;

/**
 * Final with only a private constructor, so the class can be neither subclassed nor instantiated.
 * The dollar sign is a legal identifier character, but a nested class drawable inside a class R in
 * this package would have the same binary name com.mitano.m2m.R$drawable, so the two could not
 * exist side by side.
 */
public final class R$drawable {
    /**
     * Private and empty so that no outside code can create an instance; none is needed, because
     * every member is static and is read through the class name.
     */
    private R$drawable() {
    }

    /**
     * Lowest value in the table, 2131230842. The highest, yw_1222_baichuan, is 2131231644, so the
     * full span is 802. Subtracting or comparing any two fields therefore stays far inside the int
     * range and cannot overflow.
     */
    public static final int address = 2131230842;

    /**
     * A reader such as int id = R$drawable.anim gets 2131230843 copied into its own class because
     * this is a constant variable. If the value here changes, that reader keeps the old number
     * until it is rebuilt as well, so values and their readers must be rebuilt together.
     */
    public static final int anim = 2131230843;

    /**
     * Skips 2131230844: anim is 2131230843 and this field is 2131230845. Adding one to a known
     * value does not give the next field's value, and a number in a gap does not belong to any
     * field here.
     */
    public static final int arrow_bottom_black = 2131230845;

    public static final int arrow_down_gray = 2131230846;

    public static final int arrow_left_white = 2131230847;

    public static final int arrow_right_gray = 2131230848;

    public static final int arrow_right_white = 2131230849;

    public static final int arrow_up_gray = 2131230850;

    public static final int arrow_wrong_black = 2131230851;

    public static final int arrow_wrong_black2 = 2131230852;

    public static final int arrow_wrong_gray = 2131230853;

    /**
     * Jumps from arrow_wrong_gray at 2131230853 to 2131230856, leaving 2131230854 and 2131230855
     * without a field.
     */
    public static final int background = 2131230856;

    public static final int bg_activation = 2131230857;

    public static final int bg_activation_white = 2131230858;

    public static final int bg_activation_white16 = 2131230859;

    public static final int bg_activation_white5 = 2131230860;

    public static final int bg_activation_white5_fa = 2131230861;

    /**
     * bg_activation_white5_fa ends at 2131230861 and this field starts at 2131230865, a
     * three-value gap. Code that needs a specific entry must name the field rather than offset
     * from bg_activation.
     */
    public static final int bg_bar = 2131230865;

    public static final int bg_black_322a20 = 2131230866;

    public static final int bg_black_342c21 = 2131230867;

    public static final int bg_black_372f23 = 2131230868;

    public static final int bg_black_393025 = 2131230869;

    public static final int bg_black_4c4230 = 2131230870;

    public static final int bg_black_534735 = 2131230871;

    public static final int bg_black_554836 = 2131230872;

    public static final int bg_black_574937 = 2131230873;

    /**
     * As constant variables, these fields may serve as case labels in a switch. Such a switch is
     * only legal while the labelled fields hold distinct values, so giving two fields the same
     * number would make a switch that lists both fail to build.
     */
    public static final int bg_blue_bind_watch = 2131230874;

    public static final int bg_blue_bt = 2131230875;

    public static final int bg_blue_cir = 2131230876;

    public static final int bg_blue_login_bt = 2131230877;

    public static final int bg_btn_livestream_buy_icon = 2131230878;

    public static final int bg_bule_005aff = 2131230879;

    public static final int bg_card_virtual = 2131230880;

    public static final int bg_card_virtual2 = 2131230881;

    public static final int bg_card_virtual3 = 2131230882;

    public static final int bg_card_virtual4 = 2131230883;

    /**
     * The gap widens to seven here: bg_card_virtual4 is 2131230883 and bg_cir is 2131230891. The
     * four bg_card_virtual fields just above therefore do not lead straight into the bg_cir pair.
     */
    public static final int bg_cir = 2131230891;

    public static final int bg_cir_gray = 2131230892;

    public static final int bg_cloud = 2131230893;

    public static final int bg_content = 2131230894;

    public static final int bg_content12 = 2131230895;

    public static final int bg_content_common = 2131230896;

    public static final int bg_content_down = 2131230897;

    public static final int bg_content_down5 = 2131230898;

    public static final int bg_content_down5_ff = 2131230899;

    public static final int bg_content_up = 2131230900;

    public static final int bg_content_up10 = 2131230901;

    public static final int bg_content_up_gray = 2131230902;

    public static final int bg_content_up_yellow = 2131230903;

    public static final int bg_content_up_yellow2 = 2131230904;

    /**
     * Nine unused values, 2131230905 through 2131230913, separate bg_content_up_yellow2 from this
     * field. The bg_content group and the bg_course group share no numeric boundary.
     */
    public static final int bg_course_gray = 2131230914;

    public static final int bg_course_item = 2131230915;

    public static final int bg_create_livestream_goods_remove = 2131230916;

    public static final int bg_create_livestream_start = 2131230917;

    public static final int bg_create_livestream_top = 2131230918;

    public static final int bg_edittext = 2131230919;

    /**
     * bg_edittext is 2131230919 and this field is 2131230921, with 2131230920 unused between them.
     */
    public static final int bg_f3 = 2131230921;

    public static final int bg_gold = 2131230922;

    public static final int bg_gray = 2131230923;

    public static final int bg_gray13_b13a = 2131230924;

    public static final int bg_gray_a2a2a2 = 2131230925;

    public static final int bg_gray_activation_bt = 2131230926;

    public static final int bg_gray_border = 2131230927;

    public static final int bg_gray_border2 = 2131230928;

    public static final int bg_gray_c4c4_10 = 2131230929;

    public static final int bg_gray_cbcbcb = 2131230930;

    public static final int bg_gray_cf_ee = 2131230931;

    public static final int bg_gray_dedede = 2131230932;

    public static final int bg_gray_e2 = 2131230933;

    public static final int bg_gray_ea15 = 2131230934;

    public static final int bg_gray_eb = 2131230935;

    public static final int bg_gray_eb10 = 2131230936;

    public static final int bg_gray_f1_16 = 2131230937;

    public static final int bg_gray_f510 = 2131230938;

    public static final int bg_gray_frame = 2131230939;

    public static final int bg_gray_login_bt = 2131230940;

    public static final int bg_green = 2131230941;

    public static final int bg_green3_b24b = 2131230942;

    public static final int bg_green_44bc = 2131230943;

    public static final int bg_green_activation = 2131230944;

    public static final int bg_green_activation_d5 = 2131230945;

    public static final int bg_green_login_bt = 2131230946;

    public static final int bg_home_bar = 2131230947;

    /**
     * Follows bg_home_bar (2131230947), with 2131230948 left out. Even adjacent-looking names can
     * sit two apart.
     */
    public static final int bg_input = 2131230949;

    public static final int bg_input_feedback = 2131230950;

    public static final int bg_item_blue = 2131230951;

    public static final int bg_item_rv = 2131230952;

    public static final int bg_label1_border = 2131230953;

    public static final int bg_label2_border = 2131230954;

    public static final int bg_label3_border = 2131230955;

    public static final int bg_label4_border = 2131230956;

    public static final int bg_line_cir = 2131230957;

    public static final int bg_livestream_btn_negative = 2131230958;

    public static final int bg_livestream_btn_negative2 = 2131230959;

    public static final int bg_livestream_cover = 2131230960;

    public static final int bg_livestream_create = 2131230961;

    public static final int bg_livestream_goods_item = 2131230962;

    public static final int bg_livestream_hot = 2131230963;

    public static final int bg_livestream_room_detail_subscribe = 2131230964;

    public static final int bg_livestream_room_info = 2131230965;

    public static final int bg_livestream_room_member_join = 2131230966;

    public static final int bg_livestream_room_subscribe = 2131230967;

    public static final int bg_livestream_room_subscribe_green = 2131230968;

    public static final int bg_livestreaming = 2131230969;

    /**
     * bg_login is 2131230970 and the next field, bg_monitor_title, is 2131230972, so 2131230971
     * has no name here.
     */
    public static final int bg_login = 2131230970;

    public static final int bg_monitor_title = 2131230972;

    public static final int bg_notification = 2131230973;

    public static final int bg_open_cloud = 2131230974;

    /**
     * A six-value gap: bg_open_cloud is 2131230974 and this field is 2131230981. Values 2131230975
     * to 2131230980 are not declared.
     */
    public static final int bg_radius = 2131230981;

    public static final int bg_recommend_goods_buy_btn = 2131230982;

    public static final int bg_red = 2131230983;

    public static final int bg_red3_6e34 = 2131230984;

    public static final int bg_red_2a = 2131230985;

    public static final int bg_red_47 = 2131230986;

    public static final int bg_red_661a_3428 = 2131230987;

    public static final int bg_red_6817_1807 = 2131230988;

    public static final int bg_red_bt = 2131230989;

    public static final int bg_red_circle = 2131230990;

    public static final int bg_red_circle_2e2d = 2131230991;

    public static final int bg_red_ff3 = 2131230992;

    public static final int bg_red_ff3_r3 = 2131230993;

    public static final int bg_red_gold = 2131230994;

    public static final int bg_red_no_right_radius = 2131230995;

    public static final int bg_red_pack = 2131230996;

    /**
     * bg_red_pack is 2131230996 and this field is 2131231000, leaving three values without a
     * field.
     */
    public static final int bg_shape = 2131231000;

    public static final int bg_sign_gift = 2131231001;

    public static final int bg_stroke_gray = 2131231002;

    public static final int bg_stroke_orange = 2131231003;

    public static final int bg_stroke_yellow = 2131231004;

    public static final int bg_transparent_65 = 2131231005;

    public static final int bg_unbind_device = 2131231006;

    public static final int bg_unread_red = 2131231007;

    public static final int bg_user_center = 2131231008;

    public static final int bg_user_center2 = 2131231009;

    public static final int bg_usercenter = 2131231010;

    /**
     * Public static fields can also be read by name through reflection. For example,
     * R$drawable.class.getField("bg_white").getInt(null) returns 2131231011. A name not declared
     * in this class makes getField throw NoSuchFieldException, and no instance is needed for the
     * read.
     */
    public static final int bg_white = 2131231011;

    public static final int bg_white20 = 2131231012;

    public static final int bg_white5_fa = 2131231013;

    public static final int bg_yellow5_f4df = 2131231014;

    public static final int bg_yellow_cfb396 = 2131231015;

    public static final int bg_yellow_d28129 = 2131231016;

    public static final int bg_yellow_d5_db_f2 = 2131231017;

    public static final int bg_yellow_fcd39b = 2131231018;

    public static final int bg_yellow_ffb357 = 2131231019;

    public static final int bg_yellow_ffbc3b = 2131231020;

    public static final int bg_yellow_right = 2131231021;

    public static final int blue_select = 2131231022;

    public static final int border_79 = 2131231023;

    public static final int border_92 = 2131231024;

    public static final int border_dd_12 = 2131231025;

    public static final int border_de_5 = 2131231026;

    public static final int border_ee_88 = 2131231027;

    public static final int border_f3_10 = 2131231028;

    public static final int border_f8_16 = 2131231029;

    public static final int border_f9_5 = 2131231030;

    public static final int border_input_box = 2131231031;

    public static final int border_product = 2131231032;

    public static final int bottom_navigation_item_selector = 2131231033;

    /**
     * The fields are bare ints, so the type system cannot tell this value, 2131231036, from any
     * other int. A value taken from the wrong table, or a literal typed by hand, is accepted
     * without complaint wherever an int is expected. Here bottom_navigation_item_selector
     * (2131231033) is also followed by a two-value gap.
     */
    public static final int bt_comment_gray_bg = 2131231036;

    public static final int btn_activation = 2131231037;

    public static final int btn_bg_black = 2131231038;

    public static final int btn_bg_blue = 2131231039;

    public static final int btn_bg_blue2 = 2131231040;

    public static final int btn_bg_blue_playable = 2131231041;

    public static final int btn_bg_blue_prizeused = 2131231042;

    public static final int btn_bg_blue_save = 2131231043;

    public static final int btn_bg_creative = 2131231044;

    public static final int btn_bg_gray_left_down12 = 2131231045;

    public static final int btn_bg_red = 2131231046;

    public static final int btn_bg_red_right_down12 = 2131231047;

    public static final int btn_blue3_1098 = 2131231048;

    public static final int btn_border = 2131231049;

    public static final int btn_brokerage = 2131231050;

    /**
     * btn_brokerage is 2131231050 and btn_gray_gold is 2131231055, so four values are skipped
     * inside the btn group.
     */
    public static final int btn_gray_gold = 2131231055;

    public static final int btn_orange = 2131231056;

    public static final int btn_pay = 2131231057;

    public static final int btn_pay_radius = 2131231058;

    /**
     * Another four-value gap: btn_pay_radius is 2131231058 and this field is 2131231063.
     */
    public static final int btn_realname = 2131231063;

    public static final int btn_shopping_order = 2131231064;

    public static final int btn_sign_gift = 2131231065;

    public static final int btn_yellow = 2131231066;

    public static final int btn_yellow2 = 2131231067;

    public static final int btn_yellow20_d5 = 2131231068;

    public static final int btn_yellow5_a927 = 2131231069;

    public static final int btn_yellow5_d5 = 2131231070;

    public static final int btn_yellow_d5 = 2131231071;

    /**
     * The widest gap in this stretch: btn_yellow_d5 is 2131231071 and this field is 2131231093, so
     * 21 values go unused between the two groups.
     */
    public static final int by_icon_refresh = 2131231093;

    public static final int by_icon_video = 2131231094;

    /**
     * card_virtual_copy through card_virtual_line hold nine consecutive values, 2131231095 to
     * 2131231103. That adjacency comes from the present numbers alone. Looping from this value up
     * to card_virtual_line would silently pick up the wrong entries if a number moved.
     */
    public static final int card_virtual_copy = 2131231095;

    public static final int card_virtual_header = 2131231096;

    public static final int card_virtual_icon1_1 = 2131231097;

    public static final int card_virtual_icon1_2 = 2131231098;

    public static final int card_virtual_icon2_1 = 2131231099;

    public static final int card_virtual_icon2_2 = 2131231100;

    public static final int card_virtual_icon3 = 2131231101;

    public static final int card_virtual_icon4 = 2131231102;

    public static final int card_virtual_line = 2131231103;

    public static final int chat_input_bg = 2131231104;

    public static final int choice = 2131231105;

    public static final int circle_big_gray = 2131231106;

    public static final int circle_big_red = 2131231107;

    public static final int circle_big_white = 2131231108;

    public static final int circle_e5e5e7 = 2131231109;

    public static final int circle_solid_main = 2131231110;

    public static final int circle_theme = 2131231111;

    public static final int cloud_plan_empty = 2131231112;

    public static final int color_ff6056_e7453a = 2131231113;

    public static final int color_fff6ee_fcf8f2 = 2131231114;

    public static final int common_lock_bg = 2131231115;

    public static final int common_sticker_header_bg_shape = 2131231116;

    public static final int correct = 2131231117;

    public static final int correct_big = 2131231118;

    public static final int coupon_bg = 2131231119;

    /**
     * coupon_bg is 2131231119 and this field is 2131231121. The next field, dialog_goods_bg, jumps
     * again to 2131231127, so gaps can come back to back.
     */
    public static final int deep_seek_chat_icon = 2131231121;

    public static final int dialog_goods_bg = 2131231127;

    public static final int dislike_icon = 2131231128;

    public static final int edit_comment_bg = 2131231130;

    public static final int et_drawable_line = 2131231135;

    public static final int fg_livestream_avatar = 2131231136;

    public static final int game_model_bg = 2131231137;

    public static final int gap_line = 2131231138;

    public static final int gold_bg_black = 2131231141;

    public static final int gold_change_dev_bg = 2131231142;

    public static final int gray_radius = 2131231143;

    public static final int gray_radius2 = 2131231144;

    public static final int gray_unselect = 2131231145;

    public static final int guang_dian = 2131231146;

    public static final int home_right_arrow = 2131231147;

    public static final int home_smart_deepseek_icon = 2131231148;

    public static final int hor_line = 2131231149;

    public static final int ic_btn_livestream_buy = 2131231153;

    public static final int ic_btn_livestream_recommend = 2131231154;

    public static final int ic_buy_now = 2131231155;

    public static final int ic_calendar = 2131231156;

    /**
     * ic_calendar is 2131231156 and this field is 2131231171. That leaves 14 unused values inside
     * the ic_ names.
     */
    public static final int ic_forbidden = 2131231171;

    public static final int ic_gift = 2131231172;

    public static final int ic_launcher = 2131231174;

    public static final int ic_launcher_background = 2131231175;

    public static final int ic_launcher_foreground = 2131231176;

    public static final int ic_livestream = 2131231177;

    public static final int ic_livestream_hot = 2131231178;

    /**
     * ic_livestream_hot is 2131231178 and ic_play is 2131231186, a seven-value gap. The ic_share
     * field below then skips one more.
     */
    public static final int ic_play = 2131231186;

    public static final int ic_share = 2131231188;

    public static final int ic_shopping_cart = 2131231189;

    public static final int ic_shopping_cart_light = 2131231190;

    public static final int icon_default_avatar = 2131231192;

    public static final int icon_heart = 2131231195;

    public static final int icon_special = 2131231196;

    public static final int icon_special2 = 2131231197;

    public static final int icon_subscribed = 2131231198;

    public static final int image1 = 2131231199;

    public static final int image_indicator = 2131231200;

    public static final int image_indicator1 = 2131231201;

    public static final int item_account_cir_bg = 2131231203;

    public static final int item_card_plan_select_bg = 2131231204;

    public static final int item_card_plan_unselect_bg = 2131231205;

    public static final int item_empty_bg = 2131231206;

    public static final int item_progress = 2131231207;

    public static final int item_set_meal_blue_bg = 2131231208;

    public static final int item_set_meal_gray_bg = 2131231209;

    /**
     * Nine values, 2131231210 to 2131231218, lie between item_set_meal_gray_bg and this field.
     */
    public static final int line = 2131231219;

    public static final int line_gap = 2131231220;

    public static final int list_item_selector = 2131231221;

    public static final int live_list_viewer_move_icon2 = 2131231222;

    public static final int loading_content_bg = 2131231223;

    public static final int loading_deep_seek = 2131231224;

    public static final int loading_img = 2131231225;

    public static final int loading_rotation = 2131231226;

    public static final int login_input_bg = 2131231227;

    public static final int logo = 2131231228;

    public static final int lv_button_dialogx_ios_cancel = 2131231229;

    public static final int lv_button_dialogx_ios_ok = 2131231230;

    /**
     * lv_button_dialogx_ios_ok is 2131231230 and this field is 2131231242. That gap of 11 comes
     * just before the main_ fields.
     */
    public static final int main_charge = 2131231242;

    public static final int main_home = 2131231243;

    public static final int main_me = 2131231244;

    public static final int main_video = 2131231245;

    public static final int main_video_select = 2131231246;

    public static final int main_video_tab = 2131231247;

    /**
     * main_video_tab is 2131231247 and mc_crown is 2131231258, so ten values go unused before the
     * mc_ group.
     */
    public static final int mc_crown = 2131231258;

    public static final int mc_crown_small = 2131231259;

    public static final int mc_gifts = 2131231260;

    public static final int mc_product_bg = 2131231261;

    public static final int mc_product_left = 2131231262;

    public static final int mc_rule = 2131231263;

    public static final int mc_rule2 = 2131231264;

    public static final int mc_sign_bg = 2131231265;

    public static final int mc_sign_bg_small = 2131231266;

    public static final int member_get_flow_bg = 2131231267;

    public static final int mian_game = 2131231268;

    public static final int mian_live = 2131231269;

    /**
     * Starts the longest unbroken run in the table. The 120 fields from monitor_01 (2131231270) to
     * monitor_zoom (2131231389) take 120 consecutive values, one step per field in listed order.
     */
    public static final int monitor_01 = 2131231270;

    public static final int monitor_02 = 2131231271;

    public static final int monitor_03 = 2131231272;

    public static final int monitor_03_1_ = 2131231273;

    public static final int monitor_4g_1 = 2131231274;

    public static final int monitor_4g_2 = 2131231275;

    public static final int monitor_add_fail = 2131231276;

    public static final int monitor_album = 2131231277;

    public static final int monitor_calendar = 2131231278;

    public static final int monitor_calendar_down = 2131231279;

    public static final int monitor_call_bg = 2131231280;

    public static final int monitor_call_c2 = 2131231281;

    public static final int monitor_call_camera = 2131231282;

    public static final int monitor_call_hand = 2131231283;

    public static final int monitor_call_hand2 = 2131231284;

    public static final int monitor_call_icon = 2131231285;

    public static final int monitor_call_microphone = 2131231286;

    public static final int monitor_call_microphone_close = 2131231287;

    public static final int monitor_call_up = 2131231288;

    public static final int monitor_call_voice = 2131231289;

    public static final int monitor_call_voice_close = 2131231290;

    public static final int monitor_camera_change = 2131231291;

    public static final int monitor_cloud_bg = 2131231292;

    public static final int monitor_cloud_bg2 = 2131231293;

    public static final int monitor_cloud_icon1 = 2131231294;

    public static final int monitor_cloud_icon2 = 2131231295;

    public static final int monitor_cloud_icon3 = 2131231296;

    public static final int monitor_cloud_icon4 = 2131231297;

    public static final int monitor_cloud_plan_detail_bg = 2131231298;

    public static final int monitor_cloud_plan_icon = 2131231299;

    public static final int monitor_cloud_tip_bg = 2131231300;

    public static final int monitor_clound_stroage = 2131231301;

    public static final int monitor_clound_stroageing = 2131231302;

    public static final int monitor_console_control = 2131231303;

    public static final int monitor_console_controling = 2131231304;

    public static final int monitor_control = 2131231305;

    /**
     * The five monitor_control_all fields hold 2131231306 to 2131231310, and the four direction
     * fields after them hold 2131231311 to 2131231314. The fact that monitor_control_all_top plus
     * one equals monitor_control_bottom is only the current numbering, not a rule the table keeps.
     */
    public static final int monitor_control_all = 2131231306;

    public static final int monitor_control_all_bottom = 2131231307;

    public static final int monitor_control_all_left = 2131231308;

    public static final int monitor_control_all_right = 2131231309;

    public static final int monitor_control_all_top = 2131231310;

    public static final int monitor_control_bottom = 2131231311;

    public static final int monitor_control_left = 2131231312;

    public static final int monitor_control_right = 2131231313;

    public static final int monitor_control_top = 2131231314;

    public static final int monitor_device = 2131231315;

    public static final int monitor_device2 = 2131231316;

    public static final int monitor_device_off_line = 2131231317;

    public static final int monitor_down = 2131231318;

    public static final int monitor_download = 2131231319;

    public static final int monitor_empty_device = 2131231320;

    public static final int monitor_event_empty = 2131231321;

    public static final int monitor_event_play = 2131231322;

    public static final int monitor_eyes_close = 2131231323;

    public static final int monitor_eyes_open = 2131231324;

    public static final int monitor_icon_alarm = 2131231325;

    public static final int monitor_icon_info = 2131231326;

    public static final int monitor_icon_light = 2131231327;

    public static final int monitor_icon_network = 2131231328;

    public static final int monitor_icon_notification = 2131231329;

    public static final int monitor_icon_share = 2131231330;

    public static final int monitor_icon_start = 2131231331;

    public static final int monitor_icon_up = 2131231332;

    public static final int monitor_icon_video = 2131231333;

    public static final int monitor_icon_video_hight = 2131231334;

    public static final int monitor_icon_video_standard = 2131231335;

    public static final int monitor_light = 2131231336;

    public static final int monitor_line = 2131231337;

    public static final int monitor_loading = 2131231338;

    public static final int monitor_loading_finish = 2131231339;

    /**
     * Holds 2131231340, and monitor_local_stroageinging holds 2131231341. The odd spellings are
     * the real field names and must be used exactly as written.
     */
    public static final int monitor_local_stroagei = 2131231340;

    public static final int monitor_local_stroageinging = 2131231341;

    public static final int monitor_pause = 2131231342;

    public static final int monitor_phone = 2131231343;

    public static final int monitor_play = 2131231344;

    public static final int monitor_point = 2131231345;

    public static final int monitor_reboot = 2131231346;

    public static final int monitor_replay = 2131231347;

    public static final int monitor_san = 2131231348;

    public static final int monitor_say = 2131231349;

    public static final int monitor_saying = 2131231350;

    public static final int monitor_search = 2131231351;

    public static final int monitor_search2 = 2131231352;

    public static final int monitor_seek_bar_icon = 2131231353;

    public static final int monitor_selected = 2131231354;

    public static final int monitor_selected_un = 2131231355;

    public static final int monitor_sense = 2131231356;

    public static final int monitor_sense_loading = 2131231357;

    public static final int monitor_sense_small = 2131231358;

    public static final int monitor_setting = 2131231359;

    public static final int monitor_setting_call_bg = 2131231360;

    public static final int monitor_setting_call_edit = 2131231361;

    public static final int monitor_setting_call_icon_left = 2131231362;

    public static final int monitor_setting_call_icon_right = 2131231363;

    public static final int monitor_setting_netword = 2131231364;

    public static final int monitor_setting_phone = 2131231365;

    public static final int monitor_setting_remark = 2131231366;

    public static final int monitor_setting_share = 2131231367;

    public static final int monitor_share = 2131231368;

    public static final int monitor_share_bg = 2131231369;

    public static final int monitor_success = 2131231370;

    /**
     * monitor_un_01 to monitor_un_04 hold 2131231371 to 2131231374. They sit thirteen fields after
     * monitor_selected_un rather than next to monitor_01 to monitor_03 at 2131231270 to
     * 2131231272.
     */
    public static final int monitor_un_01 = 2131231371;

    public static final int monitor_un_02 = 2131231372;

    public static final int monitor_un_03 = 2131231373;

    public static final int monitor_un_04 = 2131231374;

    public static final int monitor_un_line = 2131231375;

    public static final int monitor_version = 2131231376;

    public static final int monitor_version_gif = 2131231377;

    public static final int monitor_version_last = 2131231378;

    public static final int monitor_video_bg = 2131231379;

    public static final int monitor_video_call = 2131231380;

    public static final int monitor_video_loading = 2131231381;

    public static final int monitor_voice = 2131231382;

    public static final int monitor_voice_close = 2131231383;

    public static final int monitor_voice_icon = 2131231384;

    public static final int monitor_wifi = 2131231385;

    public static final int monitor_wifi1 = 2131231386;

    public static final int monitor_wifi2 = 2131231387;

    public static final int monitor_wifi_refresh = 2131231388;

    public static final int monitor_zoom = 2131231389;

    /**
     * The monitor run ends at monitor_zoom, 2131231389. The next value, 2131231446, leaves 56
     * unused numbers between them.
     */
    public static final int phone_gift_lose_bg = 2131231446;

    public static final int play_arrow = 2131231447;

    public static final int play_video = 2131231448;

    public static final int progressbar = 2131231449;

    /**
     * progressbar is 2131231449 and this field is 2131231514. Two of the 64 values between them,
     * 2131231512 and 2131231513, belong to fields declared further down.
     */
    public static final int radion = 2131231514;

    public static final int read_pack_balance_bg = 2131231515;

    /**
     * Declaration order breaks here. This field is 2131231512 and radiobtn_bg is 2131231513, both
     * below radion (2131231514) and read_pack_balance_bg (2131231515) declared just above. A
     * binary search or range check over the fields as listed, which assumes rising values, would
     * miss these two.
     */
    public static final int publish_green_bg = 2131231512;

    public static final int radiobtn_bg = 2131231513;

    /**
     * The highest value before this field is 2131231515, and this field is 2131231558. That leaves
     * 42 unused values.
     */
    public static final int red_cir = 2131231558;

    public static final int red_pack_month = 2131231559;

    public static final int red_pack_season = 2131231560;

    public static final int red_pack_year = 2131231561;

    public static final int red_packet_rule = 2131231562;

    public static final int replay_tv_bg = 2131231563;

    public static final int scan = 2131231564;

    public static final int search_label = 2131231567;

    public static final int search_label_bg = 2131231568;

    public static final int search_label_bg_press = 2131231569;

    public static final int seek_bar_thumb = 2131231570;

    public static final int seekbar = 2131231571;

    /**
     * seekbar is 2131231571 and this field is 2131231574. share_brokerage, two fields on, jumps to
     * 2131231577, so the gaps keep coming in small steps here.
     */
    public static final int send_loading = 2131231574;

    public static final int share_brokerage = 2131231577;

    public static final int share_icon = 2131231578;

    public static final int sign_bg = 2131231579;

    public static final int sign_tv_right = 2131231580;

    public static final int sp_bg2 = 2131231581;

    /**
     * sp_bg2 is 2131231581, this field is 2131231583 and text_cutsor_shape is 2131231585. Each
     * pair skips one value, and triangle_000_left skips two more.
     */
    public static final int splash_bg = 2131231583;

    public static final int text_cutsor_shape = 2131231585;

    public static final int triangle_000_left = 2131231588;

    public static final int triangle_000_right = 2131231589;

    public static final int triangle_333333 = 2131231590;

    public static final int triangle_bcbcbc_left = 2131231591;

    public static final int triangle_bcbcbc_right = 2131231592;

    public static final int triangle_f3cf9e = 2131231593;

    public static final int triangle_ff7e19 = 2131231594;

    public static final int triangle_ffffff = 2131231595;

    public static final int tt_ad_cover_btn_begin_bg = 2131231596;

    public static final int tt_ad_cover_btn_draw_begin_bg = 2131231597;

    /**
     * tt_ad_cover_btn_draw_begin_bg is 2131231597 and this field is 2131231619, so 21 values sit
     * between them.
     */
    public static final int unselected_radius = 2131231619;

    public static final int user_center_brokerage = 2131231620;

    public static final int user_center_cloud = 2131231621;

    public static final int user_center_invitation = 2131231622;

    public static final int ver_line = 2131231623;

    /**
     * ver_line is 2131231623 and wave is 2131231629, leaving five values unused.
     */
    public static final int wave = 2131231629;

    public static final int wheel_bg = 2131231630;

    public static final int wheel_val = 2131231631;

    public static final int white = 2131231632;

    /**
     * white is 2131231632 and wifi_1 is 2131231634. wifi_1 through wifi_4 then hold consecutive
     * values up to 2131231637, with wifi_lock and wifi_select following directly.
     */
    public static final int wifi_1 = 2131231634;

    public static final int wifi_2 = 2131231635;

    public static final int wifi_3 = 2131231636;

    public static final int wifi_4 = 2131231637;

    public static final int wifi_lock = 2131231638;

    public static final int wifi_select = 2131231639;

    public static final int write_discuss_bg = 2131231640;

    public static final int xinxun_loading = 2131231641;

    public static final int ykfsdk_image_download_fail_icon = 2131231642;

    public static final int ykfsdk_kf_pic_thumb_bg = 2131231643;

    /**
     * Last field and highest value, 2131231644. Every numbered line from address down to here
     * declares one field, 468 in all, spread over the 803 possible values from 2131230842 to
     * 2131231644. The rest of those numbers are the gaps noted above.
     */
    public static final int yw_1222_baichuan = 2131231644;
}

/*
 * Holds the app's styleable resource constants: for each custom view group there is an int array
 * of attribute ids and one index constant per attribute. An index constant is the position of its
 * attribute's id inside the array with the same prefix, so the two are read together; for example
 * Battery[Battery_batteryPower] reads element 2, the third id. Within each group the indices count
 * up from 0 in alphabetical order of the attribute names.
 */
package com.mitano.m2m;

public final class R$styleable {
    public static final int Banner_banner_auto_loop = 0x00000000;
    public static final int Banner_banner_indicator_gravity = 0x00000001;
    public static final int Banner_banner_indicator_height = 0x00000002;
    public static final int Banner_banner_indicator_margin = 0x00000003;
    public static final int Banner_banner_indicator_marginBottom = 0x00000004;
    public static final int Banner_banner_indicator_marginLeft = 0x00000005;
    public static final int Banner_banner_indicator_marginRight = 0x00000006;
    public static final int Banner_banner_indicator_marginTop = 0x00000007;
    public static final int Banner_banner_indicator_normal_color = 0x00000008;
    public static final int Banner_banner_indicator_normal_width = 0x00000009;
    public static final int Banner_banner_indicator_radius = 0x0000000A;
    public static final int Banner_banner_indicator_selected_color = 0x0000000B;
    public static final int Banner_banner_indicator_selected_width = 0x0000000C;
    public static final int Banner_banner_indicator_space = 0x0000000D;
    public static final int Banner_banner_infinite_loop = 0x0000000E;
    /**
     * Index 15 (0x0F) selects the sixteenth entry of Banner, 0x7F040085; every Banner index must
     * stay below the array's 22 entries.
     */
    public static final int Banner_banner_loop_time = 0x0000000F;
    public static final int Banner_banner_orientation = 0x00000010;
    public static final int Banner_banner_radius = 0x00000011;
    public static final int Banner_banner_round_bottom_left = 0x00000012;
    public static final int Banner_banner_round_bottom_right = 0x00000013;
    public static final int Banner_banner_round_top_left = 0x00000014;
    public static final int Banner_banner_round_top_right = 0x00000015;
    /**
     * Twenty-two ids, one for each Banner index from 0 to 21; reordering or removing an entry
     * would shift which id every later index reads.
     */
    public static final int[] Banner = {
        0x7F040076, 0x7F040077, 0x7F040078, 0x7F040079,
        0x7F04007A, 0x7F04007B, 0x7F04007C, 0x7F04007D,
        0x7F04007E, 0x7F04007F, 0x7F040080, 0x7F040081,
        0x7F040082, 0x7F040083, 0x7F040084, 0x7F040085,
        0x7F040086, 0x7F040087, 0x7F040088, 0x7F040089,
        0x7F04008A, 0x7F04008B};
    public static final int Battery_batteryColor = 0x00000000;
    public static final int Battery_batteryOrientation = 0x00000001;
    public static final int Battery_batteryPower = 0x00000002;
    /**
     * Three ids, for Battery indices 0 to 2.
     */
    public static final int[] Battery = {
        0x7F040091, 0x7F040092, 0x7F040093};
    public static final int LoadingView_petalColor = 0x00000000;
    public static final int LoadingView_petalCount = 0x00000001;
    public static final int LoadingView_petalLength = 0x00000002;
    public static final int LoadingView_petalText = 0x00000003;
    public static final int LoadingView_petalWidth = 0x00000004;
    /**
     * Five ids, for LoadingView indices 0 to 4.
     */
    public static final int[] LoadingView = {
        0x7F04046E, 0x7F04046F, 0x7F040470, 0x7F040471,
        0x7F040472};
    public static final int SleepDashBoardView_lineWidth2 = 0x00000000;
    /**
     * A single id, read at index 0.
     */
    public static final int[] SleepDashBoardView = {
        0x7F040381};
    public static final int TitleBarView_item_bar_bg = 0x00000000;
    public static final int TitleBarView_item_left_color = 0x00000001;
    public static final int TitleBarView_item_left_img = 0x00000002;
    public static final int TitleBarView_item_left_img2 = 0x00000003;
    public static final int TitleBarView_item_left_text = 0x00000004;
    public static final int TitleBarView_item_right_color = 0x00000005;
    public static final int TitleBarView_item_right_img = 0x00000006;
    public static final int TitleBarView_item_right_text = 0x00000007;
    public static final int TitleBarView_item_right_text_size = 0x00000008;
    public static final int TitleBarView_item_title = 0x00000009;
    public static final int TitleBarView_item_title_color = 0x0000000A;
    /**
     * Eleven ids, for TitleBarView indices 0 to 10 (0x0A); the ids ascend in the same order as the
     * indices.
     */
    public static final int[] TitleBarView = {
        0x7F040308, 0x7F040309, 0x7F04030A, 0x7F04030B,
        0x7F04030C, 0x7F04030D, 0x7F04030E, 0x7F04030F,
        0x7F040310, 0x7F040311, 0x7F040312};

    /**
     * The private constructor keeps the class from being instantiated, so it is only read through
     * its static fields.
     */
    private R$styleable() {
    }
}

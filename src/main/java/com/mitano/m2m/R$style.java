/*
 * Holds the int IDs of style and theme resources as compile-time constants behind a private
 * constructor, so no instance is ever made and readers inline the values. Each value has package
 * 0x7F and type 0x13: AnimBottom is 2131951618 = 0x7F130002, entry 2, and wx_theme is entry 1231.
 */
package com.mitano.m2m;

public final class R$style {
    private R$style() {
    }

    public static final int AnimBottom = 2131951618;
    public static final int AppTheme = 2131951628;
    public static final int Button = 2131951907;
    public static final int Divider = 2131951925;
    public static final int Divider_Horizontal = 2131951926;
    public static final int Divider_Vertical = 2131951927;
    public static final int EditTextStyle = 2131951928;
    public static final int LVButton = 2131951931;
    public static final int LVButton_negative = 2131951932;
    public static final int LVButton_negative2 = 2131951933;
    public static final int Livestream = 2131951935;
    public static final int MyCheckBox = 2131951957;
    public static final int MyDialog = 2131951958;
    public static final int MyDialogStyleBottom = 2131951959;
    public static final int MyDialogStyleBottom1 = 2131951960;
    public static final int TextInputEditText = 2131952209;
    public static final int TextInputLayout_Rounded = 2131952210;
    public static final int ThemeSplash = 2131952435;
    /**
     * Fields are ordered by name, not value: Theme_Dialog_TTDownload (entry 626) sits after
     * ThemeSplash (entry 819), so don't infer ID order from position.
     */
    public static final int Theme_Dialog_TTDownload = 2131952242;
    public static final int Theme_Light_NoActionBar = 2131952243;
    public static final int Theme_audioDialog = 2131952436;
    public static final int common_list = 2131952824;
    public static final int common_locker_screen = 2131952825;
    public static final int loadingDialogStyle = 2131952829;
    public static final int native_insert_dialog = 2131952830;
    public static final int quick_option_dialog = 2131952833;
    public static final int wx_theme = 2131952847;
}

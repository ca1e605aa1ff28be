/*
 * Holds fixed integer identifiers for color resources, one constant per name, and every value
 * shown carries the 0x7f06 prefix. These ints identify resources and are not colors themselves, so
 * they must go through a resource lookup before use. Passing one straight to a method that expects
 * an ARGB value paints whatever those bits encode. Each value must match the packaged resource
 * table exactly.
 */
package com.mitano.m2m;

public final class R$color {
  /**
   * Constants run in ascending value but are not contiguous, so arithmetic on one identifier does
   * not yield a neighbouring color.
   */
  public static final int bgColor=0x7f060023;
  public static final int black_2c=0x7f06003b;
  public static final int black_323232=0x7f06003c;
  public static final int black_3e3e3e=0x7f06003d;
  public static final int black_404040=0x7f06003e;
  public static final int black_656565=0x7f06003f;
  public static final int bottom_navigation_normal=0x7f060048;
  public static final int color7a7a7a=0x7f060057;
  public static final int colorAccent=0x7f060058;
  public static final int colorBackground=0x7f060059;
  public static final int colorBackgroundDark=0x7f06005a;
  public static final int colorDivision=0x7f06005b;
  public static final int colorPrimary=0x7f06005c;
  public static final int colorPrimaryDark=0x7f06005d;
  public static final int colorTextAssistant=0x7f06005e;
  public static final int colorTextContent=0x7f06005f;
  public static final int colorTextTips=0x7f060060;
  public static final int colorTextTitle=0x7f060061;
  /**
   * For example, colorTextTitle is 0x7f060061 while color_FF4343 jumps to 0x7f060085.
   */
  public static final int color_FF4343=0x7f060085;
  public static final int color_b8b8b8=0x7f06008a;
  public static final int color_blue_=0x7f06008b;
  public static final int color_blur=0x7f06008c;
  public static final int color_livestream_room_input=0x7f060099;
  public static final int default_line_color=0x7f0600a0;
  public static final int dialog_cancel_btn_bg=0x7f0600c7;
  public static final int divider=0x7f0600ef;
  public static final int divider_color=0x7f0600f0;
  public static final int gray_656565=0x7f060100;
  public static final int gray_9a9a9a=0x7f060101;
  public static final int gray_afafaf=0x7f060102;
  public static final int gray_fafafa=0x7f060103;
  public static final int grey_666666=0x7f060104;
  public static final int grey_979797=0x7f060105;
  public static final int grey_999999=0x7f060106;
  public static final int grey_e5e5e5=0x7f060107;
  public static final int item_account_pay_tv=0x7f06010a;
  public static final int item_account_pay_type_tv=0x7f06010b;
  public static final int item_pay_monkey=0x7f06010c;
  public static final int label1=0x7f06010d;
  public static final int label2=0x7f06010e;
  public static final int label3=0x7f06010f;
  public static final int label4=0x7f060110;
  public static final int line=0x7f060112;
  public static final int lineColor=0x7f060113;
  public static final int list_item_focus=0x7f060114;
  /**
   * Another jump: list_item_focus is 0x7f060114 and this constant is 0x7f0602cb.
   */
  public static final int main_bottom_text_color_select=0x7f0602cb;
  public static final int main_text_color_un=0x7f0602e3;
  public static final int red_FF6969=0x7f060420;
  public static final int them_color=0x7f060430;
  public static final int theme=0x7f060431;
  public static final int theme_bottom_color=0x7f060432;
  public static final int theme_color=0x7f060433;
  public static final int theme_text_color=0x7f060434;
  public static final int title_color=0x7f060435;
  /**
   * The transparent_ series is ordered by its text, not by its number. transparent_6 therefore
   * sits at 0x7f06043f, after transparent_50 and before transparent_60, so pick these constants by
   * name, never by position.
   */
  public static final int transparent=0x7f060438;
  public static final int transparent_10=0x7f060439;
  public static final int transparent_15=0x7f06043a;
  public static final int transparent_20=0x7f06043b;
  public static final int transparent_30=0x7f06043c;
  public static final int transparent_40=0x7f06043d;
  public static final int transparent_50=0x7f06043e;
  public static final int transparent_6=0x7f06043f;
  public static final int transparent_60=0x7f060440;
  public static final int transparent_70=0x7f060441;
  public static final int transparent_80=0x7f060442;
  public static final int transparent_98=0x7f060443;
  /**
   * white is 0x7f060461 and white_60 is 0x7f06046e, a step of 0x0d, not 1.
   */
  public static final int white=0x7f060461;
  public static final int white_60=0x7f06046e;
  public static final int white_98=0x7f06046f;
  public static final int white_alpha_percent_45=0x7f060478;
  public static final int write=0x7f060479;

  /**
   * The private constructor blocks instantiation, so code reads these constants statically.
   */
  private R$color() {}
}

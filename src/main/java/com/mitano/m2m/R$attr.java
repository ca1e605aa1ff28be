/*
 * Holds fixed integer identifiers for attribute resources, grouped by name prefix into banner,
 * battery, item, line and petal sets. The class exposes only static constants and cannot be
 * instantiated. Each value must equal the matching entry in the packaged resource table, or
 * attribute lookups return another attribute's data or nothing.
 */
package com.mitano.m2m;

public final class R$attr {
  /**
   * Identifiers are not consecutive across groups: batteryPower is 0x7f040093 and the next
   * constant, item_bar_bg, is 0x7f040308. Never derive one constant by adding an offset to
   * another.
   */
  public static final int banner_auto_loop=0x7f040076;
  public static final int banner_indicator_gravity=0x7f040077;
  public static final int banner_indicator_height=0x7f040078;
  public static final int banner_indicator_margin=0x7f040079;
  public static final int banner_indicator_marginBottom=0x7f04007a;
  public static final int banner_indicator_marginLeft=0x7f04007b;
  public static final int banner_indicator_marginRight=0x7f04007c;
  public static final int banner_indicator_marginTop=0x7f04007d;
  public static final int banner_indicator_normal_color=0x7f04007e;
  public static final int banner_indicator_normal_width=0x7f04007f;
  public static final int banner_indicator_radius=0x7f040080;
  public static final int banner_indicator_selected_color=0x7f040081;
  public static final int banner_indicator_selected_width=0x7f040082;
  public static final int banner_indicator_space=0x7f040083;
  public static final int banner_infinite_loop=0x7f040084;
  public static final int banner_loop_time=0x7f040085;
  public static final int banner_orientation=0x7f040086;
  public static final int banner_radius=0x7f040087;
  public static final int batteryColor=0x7f040091;
  public static final int batteryOrientation=0x7f040092;
  public static final int batteryPower=0x7f040093;
  public static final int item_bar_bg=0x7f040308;
  public static final int item_left_color=0x7f040309;
  public static final int item_left_img=0x7f04030a;
  public static final int item_left_img2=0x7f04030b;
  public static final int item_left_text=0x7f04030c;
  public static final int item_right_color=0x7f04030d;
  public static final int item_right_img=0x7f04030e;
  public static final int item_right_text=0x7f04030f;
  public static final int item_right_text_size=0x7f040310;
  public static final int item_title=0x7f040311;
  public static final int item_title_color=0x7f040312;
  /**
   * Another gap follows here: item_title_color is 0x7f040312 and lineWidth2 jumps to 0x7f040381.
   */
  public static final int lineWidth2=0x7f040381;
  public static final int petalColor=0x7f04046e;
  public static final int petalCount=0x7f04046f;
  public static final int petalLength=0x7f040470;
  public static final int petalText=0x7f040471;
  public static final int petalWidth=0x7f040472;

  /**
   * The private constructor blocks instantiation, so the class serves only as a namespace for its
   * constants.
   */
  private R$attr() {}
}

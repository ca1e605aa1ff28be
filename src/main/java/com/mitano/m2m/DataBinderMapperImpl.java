/*
 * Maps this app's layout resources to their data binding classes and back. A static table turns
 * each R.layout id into an internal number from 1 to 103. getDataBinder splits that number across
 * three switch methods of up to 50 cases each, and each case checks the root view's tag string
 * before constructing the matching binding class. getLayoutId runs the other direction, from a tag
 * string to the R.layout id, through the LayoutIdMap holder. convertBrIdToString names binding
 * variable ids through BrIdNames, and collectDependencies hands back the library's base adapters
 * mapper as the single dependency.
 */
package com.mitano.m2m;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.databinding.ActivityBigCouponBindingImpl;
import com.mitano.m2m.databinding.ActivityCardVirtualNumberBindingImpl;
import com.mitano.m2m.databinding.ActivityDeepSeekBindingImpl;
import com.mitano.m2m.databinding.ActivityFeedbackApplyCommodityBindingImpl;
import com.mitano.m2m.databinding.ActivityFeedbackCommodityBindingImpl;
import com.mitano.m2m.databinding.ActivityFeedbackTestingBindingImpl;
import com.mitano.m2m.databinding.ActivityFeedbackTestingStatusBindingImpl;
import com.mitano.m2m.databinding.ActivityGoldChangeDevBindingImpl;
import com.mitano.m2m.databinding.ActivityGoldChangeDevNextBindingImpl;
import com.mitano.m2m.databinding.ActivityGoldProductListBindingImpl;
import com.mitano.m2m.databinding.ActivityGoldProductSpecialBindingImpl;
import com.mitano.m2m.databinding.ActivityMemberExchangeBindingImpl;
import com.mitano.m2m.databinding.ActivityMemberGetFlowBindingImpl;
import com.mitano.m2m.databinding.ActivityMonirorFriendSettingBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitor4gNetworkOneBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorAddDeviceFailBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorAddDeviceManuallyBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorAddDeviceSuccessBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorAlarmBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorBluetoothSettingNetworkBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorBluetoothSettingNetworkFourBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorBluetoothSettingNetworkThreeBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorBluetoothSettingNetworkTwoBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorCallingBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorChangeNetworkBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorCloudOrderBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorCloudPlanDetailBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorCloudServeBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorCloundOrderListBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorInfoBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorLightBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorPayCloudServeBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorPlayBackBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorPreviewVideoBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorScanBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorSettingBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorSettingVideoCallBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorSettingVideoCallItemBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorShareBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorVersionUpBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorVideoBindingImpl;
import com.mitano.m2m.databinding.ActivityMonitorWiredNetworkBindingImpl;
import com.mitano.m2m.databinding.ActivityOpenMemberBindingImpl;
import com.mitano.m2m.databinding.ActivityPayAppbarBindingImpl;
import com.mitano.m2m.databinding.ActivityPhoneBillGiftBindingImpl;
import com.mitano.m2m.databinding.ActivityPlanRedPackBindingImpl;
import com.mitano.m2m.databinding.ActivityScanPowerBankBindingImpl;
import com.mitano.m2m.databinding.ActivitySettingNotificationBindingImpl;
import com.mitano.m2m.databinding.ActivityUserGiftsBindingImpl;
import com.mitano.m2m.databinding.ActivityXinXunGiftsBindingImpl;
import com.mitano.m2m.databinding.DialogProductBindingImpl;
import com.mitano.m2m.databinding.DialogQiyuCardBindingImpl;
import com.mitano.m2m.databinding.DialogWifiListBindingImpl;
import com.mitano.m2m.databinding.FragmentCloudStorageBindingImpl;
import com.mitano.m2m.databinding.FragmentLocalStorageBindingImpl;
import com.mitano.m2m.databinding.FragmentOpenCloudStorageBindingImpl;
import com.mitano.m2m.databinding.FragmentPlanBindingImpl;
import com.mitano.m2m.databinding.ItemAllCardPlanBindingImpl;
import com.mitano.m2m.databinding.ItemBcVideoOrderBindingImpl;
import com.mitano.m2m.databinding.ItemChatBindingImpl;
import com.mitano.m2m.databinding.ItemChatRightBindingImpl;
import com.mitano.m2m.databinding.ItemCloudOrderBindingImpl;
import com.mitano.m2m.databinding.ItemCloudPlanDetailBindingImpl;
import com.mitano.m2m.databinding.ItemCloudServeBindingImpl;
import com.mitano.m2m.databinding.ItemCloudServePlanBindingImpl;
import com.mitano.m2m.databinding.ItemCloudServePlanItemBindingImpl;
import com.mitano.m2m.databinding.ItemDeviceNotificationBindingImpl;
import com.mitano.m2m.databinding.ItemFeedbackCommodityBindingImpl;
import com.mitano.m2m.databinding.ItemGoldChangeDevBindingImpl;
import com.mitano.m2m.databinding.ItemGoldShopLabelBindingImpl;
import com.mitano.m2m.databinding.ItemGoldSpecialGoodsBindingImpl;
import com.mitano.m2m.databinding.ItemMedicineAdminBindingImpl;
import com.mitano.m2m.databinding.ItemMedicineAdminInviteBindingImpl;
import com.mitano.m2m.databinding.ItemMedicineBindingBindingImpl;
import com.mitano.m2m.databinding.ItemMedicineRoilBindingImpl;
import com.mitano.m2m.databinding.ItemMemberPrivile2BindingImpl;
import com.mitano.m2m.databinding.ItemMemberSignInBindingImpl;
import com.mitano.m2m.databinding.ItemMemberSignInDialogBindingImpl;
import com.mitano.m2m.databinding.ItemMonitorAddDeviceBindingImpl;
import com.mitano.m2m.databinding.ItemMonitorBluetoothBindingImpl;
import com.mitano.m2m.databinding.ItemMonitorCloudVideoHistoryListBindingImpl;
import com.mitano.m2m.databinding.ItemMonitorEventBindingImpl;
import com.mitano.m2m.databinding.ItemMonitorEventEmpty2BindingImpl;
import com.mitano.m2m.databinding.ItemMonitorEventEmptyBindingImpl;
import com.mitano.m2m.databinding.ItemMonitorEventHeadBindingImpl;
import com.mitano.m2m.databinding.ItemMonitorSettingBindingImpl;
import com.mitano.m2m.databinding.ItemMonitorSettingItem2AttrBindingImpl;
import com.mitano.m2m.databinding.ItemMonitorSettingItem2BindingImpl;
import com.mitano.m2m.databinding.ItemMonitorSettingItemBindingImpl;
import com.mitano.m2m.databinding.ItemMonitorSettingItemEndBindingImpl;
import com.mitano.m2m.databinding.ItemMonitorSettingVideoCallBindingImpl;
import com.mitano.m2m.databinding.ItemMonitorShareBindingImpl;
import com.mitano.m2m.databinding.ItemMonitorVideoHistoryBindingImpl;
import com.mitano.m2m.databinding.ItemMonitorVideoHistoryListBindingImpl;
import com.mitano.m2m.databinding.ItemPhoneBillGiftBindingImpl;
import com.mitano.m2m.databinding.ItemProductItemSpecificationBindingImpl;
import com.mitano.m2m.databinding.ItemProductSpecificationBindingImpl;
import com.mitano.m2m.databinding.ItemRedPackBalanceBindingImpl;
import com.mitano.m2m.databinding.ItemRedPackPlanListBindingImpl;
import com.mitano.m2m.databinding.ItemSpecialGoodsBindingImpl;
import com.mitano.m2m.databinding.ItemUserGiftBindingImpl;
import com.mitano.m2m.databinding.ItemWifiBindingImpl;
import com.mitano.m2m.databinding.ItemXinXunGiftsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four parallel tables here must agree: the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP, the case
 * labels and tag literals in the three bind methods, and the keys of LayoutIdMap. Adding a layout
 * means touching all four. A layout that is in the lookup but missing from its bind method's
 * switch makes getDataBinder fall through to null instead of throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, never 0, because SparseIntArray.get returns 0 for an absent key
   * and getDataBinder treats 0 as an unknown layout. With value 1, (1 - 1) / 50 = 0, so this
   * layout is served by bindActivityLayout.
   */
  private static final int LAYOUT_ACTIVITYBIGCOUPON = 1;

  private static final int LAYOUT_ACTIVITYCARDVIRTUALNUMBER = 2;

  private static final int LAYOUT_ACTIVITYDEEPSEEK = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACKAPPLYCOMMODITY = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACKCOMMODITY = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACKTESTING = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACKTESTINGSTATUS = 7;

  private static final int LAYOUT_ACTIVITYGOLDCHANGEDEV = 8;

  private static final int LAYOUT_ACTIVITYGOLDCHANGEDEVNEXT = 9;

  private static final int LAYOUT_ACTIVITYGOLDPRODUCTLIST = 10;

  private static final int LAYOUT_ACTIVITYGOLDPRODUCTSPECIAL = 11;

  private static final int LAYOUT_ACTIVITYMEMBEREXCHANGE = 12;

  private static final int LAYOUT_ACTIVITYMEMBERGETFLOW = 13;

  /**
   * The constants run in alphabetical order of the layout file names, which is why
   * activity_moniror_friend_setting (14) comes before activity_monitor_4g_network_one (15): 'r'
   * sorts before 't'. Inserting a layout in this order renumbers everything after it and can push
   * a layout across a 50 boundary into a different bind method.
   */
  private static final int LAYOUT_ACTIVITYMONIRORFRIENDSETTING = 14;

  private static final int LAYOUT_ACTIVITYMONITOR4GNETWORKONE = 15;

  private static final int LAYOUT_ACTIVITYMONITORADDDEVICEFAIL = 16;

  private static final int LAYOUT_ACTIVITYMONITORADDDEVICEMANUALLY = 17;

  private static final int LAYOUT_ACTIVITYMONITORADDDEVICESUCCESS = 18;

  private static final int LAYOUT_ACTIVITYMONITORALARM = 19;

  private static final int LAYOUT_ACTIVITYMONITORBLUETOOTHSETTINGNETWORK = 20;

  private static final int LAYOUT_ACTIVITYMONITORBLUETOOTHSETTINGNETWORKFOUR = 21;

  private static final int LAYOUT_ACTIVITYMONITORBLUETOOTHSETTINGNETWORKTHREE = 22;

  private static final int LAYOUT_ACTIVITYMONITORBLUETOOTHSETTINGNETWORKTWO = 23;

  private static final int LAYOUT_ACTIVITYMONITORCALLING = 24;

  private static final int LAYOUT_ACTIVITYMONITORCHANGENETWORK = 25;

  private static final int LAYOUT_ACTIVITYMONITORCLOUDORDER = 26;

  private static final int LAYOUT_ACTIVITYMONITORCLOUDPLANDETAIL = 27;

  private static final int LAYOUT_ACTIVITYMONITORCLOUDSERVE = 28;

  private static final int LAYOUT_ACTIVITYMONITORCLOUNDORDERLIST = 29;

  private static final int LAYOUT_ACTIVITYMONITORINFO = 30;

  private static final int LAYOUT_ACTIVITYMONITORLIGHT = 31;

  private static final int LAYOUT_ACTIVITYMONITORPAYCLOUDSERVE = 32;

  private static final int LAYOUT_ACTIVITYMONITORPLAYBACK = 33;

  private static final int LAYOUT_ACTIVITYMONITORPREVIEWVIDEO = 34;

  private static final int LAYOUT_ACTIVITYMONITORSCAN = 35;

  private static final int LAYOUT_ACTIVITYMONITORSETTING = 36;

  private static final int LAYOUT_ACTIVITYMONITORSETTINGVIDEOCALL = 37;

  private static final int LAYOUT_ACTIVITYMONITORSETTINGVIDEOCALLITEM = 38;

  private static final int LAYOUT_ACTIVITYMONITORSHARE = 39;

  private static final int LAYOUT_ACTIVITYMONITORVERSIONUP = 40;

  private static final int LAYOUT_ACTIVITYMONITORVIDEO = 41;

  private static final int LAYOUT_ACTIVITYMONITORWIREDNETWORK = 42;

  private static final int LAYOUT_ACTIVITYOPENMEMBER = 43;

  private static final int LAYOUT_ACTIVITYPAYAPPBAR = 44;

  private static final int LAYOUT_ACTIVITYPHONEBILLGIFT = 45;

  private static final int LAYOUT_ACTIVITYPLANREDPACK = 46;

  private static final int LAYOUT_ACTIVITYSCANPOWERBANK = 47;

  private static final int LAYOUT_ACTIVITYSETTINGNOTIFICATION = 48;

  private static final int LAYOUT_ACTIVITYUSERGIFTS = 49;

  /**
   * 50 is the last value of the first group: (50 - 1) / 50 = 0, so it is handled by
   * bindActivityLayout together with 1 to 49.
   */
  private static final int LAYOUT_ACTIVITYXINXUNGIFTS = 50;

  /**
   * 51 opens the second group, because (51 - 1) / 50 = 1 routes it to bindDialogOrItemLayout. That
   * method therefore holds fragment layouts as well as dialogs and items, because the split is by
   * number and not by kind of layout.
   */
  private static final int LAYOUT_DIALOGPRODUCT = 51;

  private static final int LAYOUT_DIALOGQIYUCARD = 52;

  private static final int LAYOUT_DIALOGWIFILIST = 53;

  private static final int LAYOUT_FRAGMENTCLOUDSTORAGE = 54;

  private static final int LAYOUT_FRAGMENTLOCALSTORAGE = 55;

  private static final int LAYOUT_FRAGMENTOPENCLOUDSTORAGE = 56;

  private static final int LAYOUT_FRAGMENTPLAN = 57;

  /**
   * Item layouts start at 58 but stay in the second group until 100. Only the ones numbered 101
   * and above move to bindRemainingItemLayout.
   */
  private static final int LAYOUT_ITEMALLCARDPLAN = 58;

  private static final int LAYOUT_ITEMBCVIDEOORDER = 59;

  private static final int LAYOUT_ITEMCHAT = 60;

  private static final int LAYOUT_ITEMCHATRIGHT = 61;

  private static final int LAYOUT_ITEMCLOUDORDER = 62;

  private static final int LAYOUT_ITEMCLOUDPLANDETAIL = 63;

  private static final int LAYOUT_ITEMCLOUDSERVE = 64;

  private static final int LAYOUT_ITEMCLOUDSERVEPLAN = 65;

  private static final int LAYOUT_ITEMCLOUDSERVEPLANITEM = 66;

  private static final int LAYOUT_ITEMDEVICENOTIFICATION = 67;

  private static final int LAYOUT_ITEMFEEDBACKCOMMODITY = 68;

  private static final int LAYOUT_ITEMGOLDCHANGEDEV = 69;

  private static final int LAYOUT_ITEMGOLDSHOPLABEL = 70;

  private static final int LAYOUT_ITEMGOLDSPECIALGOODS = 71;

  private static final int LAYOUT_ITEMMEDICINEADMIN = 72;

  private static final int LAYOUT_ITEMMEDICINEADMININVITE = 73;

  private static final int LAYOUT_ITEMMEDICINEBINDING = 74;

  private static final int LAYOUT_ITEMMEDICINEROIL = 75;

  private static final int LAYOUT_ITEMMEMBERPRIVILE2 = 76;

  private static final int LAYOUT_ITEMMEMBERSIGNIN = 77;

  private static final int LAYOUT_ITEMMEMBERSIGNINDIALOG = 78;

  private static final int LAYOUT_ITEMMONITORADDDEVICE = 79;

  private static final int LAYOUT_ITEMMONITORBLUETOOTH = 80;

  private static final int LAYOUT_ITEMMONITORCLOUDVIDEOHISTORYLIST = 81;

  private static final int LAYOUT_ITEMMONITOREVENT = 82;

  /**
   * 83 and 84 are separate layouts whose names differ only by a trailing 2. The lookup and the tag
   * literals both compare exactly, so neither ever resolves to the other.
   */
  private static final int LAYOUT_ITEMMONITOREVENTEMPTY = 83;

  private static final int LAYOUT_ITEMMONITOREVENTEMPTY2 = 84;

  private static final int LAYOUT_ITEMMONITOREVENTHEAD = 85;

  private static final int LAYOUT_ITEMMONITORSETTING = 86;

  private static final int LAYOUT_ITEMMONITORSETTINGITEM = 87;

  /**
   * In character order '2' sorts before '_'. That places item_monitor_setting_item2 (88) and
   * item_monitor_setting_item2_attr (89) ahead of item_monitor_setting_item_end (90).
   */
  private static final int LAYOUT_ITEMMONITORSETTINGITEM2 = 88;

  private static final int LAYOUT_ITEMMONITORSETTINGITEM2ATTR = 89;

  private static final int LAYOUT_ITEMMONITORSETTINGITEMEND = 90;

  private static final int LAYOUT_ITEMMONITORSETTINGVIDEOCALL = 91;

  private static final int LAYOUT_ITEMMONITORSHARE = 92;

  private static final int LAYOUT_ITEMMONITORVIDEOHISTORY = 93;

  private static final int LAYOUT_ITEMMONITORVIDEOHISTORYLIST = 94;

  private static final int LAYOUT_ITEMPHONEBILLGIFT = 95;

  private static final int LAYOUT_ITEMPRODUCTITEMSPECIFICATION = 96;

  private static final int LAYOUT_ITEMPRODUCTSPECIFICATION = 97;

  private static final int LAYOUT_ITEMREDPACKBALANCE = 98;

  private static final int LAYOUT_ITEMREDPACKPLANLIST = 99;

  /**
   * 100 is the last value sent to the second bind method: with integer division, (100 - 1) / 50 =
   * 99 / 50 = 1.
   */
  private static final int LAYOUT_ITEMSPECIALGOODS = 100;

  /**
   * 101 starts the third group: (101 - 1) / 50 = 2, so it and the two values after it go to
   * bindRemainingItemLayout.
   */
  private static final int LAYOUT_ITEMUSERGIFT = 101;

  private static final int LAYOUT_ITEMWIFI = 102;

  /**
   * 103 is the highest internal number and equals the entry count used to size
   * INTERNAL_LAYOUT_ID_LOOKUP and LayoutIdMap. Values up to 150 would still land in index 2. The
   * value 151 would give (151 - 1) / 50 = 3, an index that getDataBinder's switch has no case for,
   * so that layout would get null.
   */
  private static final int LAYOUT_ITEMXINXUNGIFTS = 103;

  /**
   * Translates an R.layout resource id, which callers pass as layoutId, into the dense 1 to 103
   * numbering above. The initial capacity equals the number of entries put below, so the array
   * holds every key without growing during class initialization.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(103);

  static {
    // Filled once in the static initializer, before any getDataBinder call can run. Keys are
    // resource ids and values are the LAYOUT_ constants. A repeated key would overwrite the
    // earlier value, so each layout must appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_big_coupon, LAYOUT_ACTIVITYBIGCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_card_virtual_number, LAYOUT_ACTIVITYCARDVIRTUALNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_deep_seek, LAYOUT_ACTIVITYDEEPSEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_feedback_apply_commodity, LAYOUT_ACTIVITYFEEDBACKAPPLYCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_feedback_commodity, LAYOUT_ACTIVITYFEEDBACKCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_feedback_testing, LAYOUT_ACTIVITYFEEDBACKTESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_feedback_testing_status, LAYOUT_ACTIVITYFEEDBACKTESTINGSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_gold_change_dev, LAYOUT_ACTIVITYGOLDCHANGEDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_gold_change_dev_next, LAYOUT_ACTIVITYGOLDCHANGEDEVNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_gold_product_list, LAYOUT_ACTIVITYGOLDPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_gold_product_special, LAYOUT_ACTIVITYGOLDPRODUCTSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_member_exchange, LAYOUT_ACTIVITYMEMBEREXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_member_get_flow, LAYOUT_ACTIVITYMEMBERGETFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_moniror_friend_setting, LAYOUT_ACTIVITYMONIRORFRIENDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_4g_network_one, LAYOUT_ACTIVITYMONITOR4GNETWORKONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_add_device_fail, LAYOUT_ACTIVITYMONITORADDDEVICEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_add_device_manually, LAYOUT_ACTIVITYMONITORADDDEVICEMANUALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_add_device_success, LAYOUT_ACTIVITYMONITORADDDEVICESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_alarm, LAYOUT_ACTIVITYMONITORALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_bluetooth_setting_network, LAYOUT_ACTIVITYMONITORBLUETOOTHSETTINGNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_bluetooth_setting_network_four, LAYOUT_ACTIVITYMONITORBLUETOOTHSETTINGNETWORKFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_bluetooth_setting_network_three, LAYOUT_ACTIVITYMONITORBLUETOOTHSETTINGNETWORKTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_bluetooth_setting_network_two, LAYOUT_ACTIVITYMONITORBLUETOOTHSETTINGNETWORKTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_calling, LAYOUT_ACTIVITYMONITORCALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_change_network, LAYOUT_ACTIVITYMONITORCHANGENETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_cloud_order, LAYOUT_ACTIVITYMONITORCLOUDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_cloud_plan_detail, LAYOUT_ACTIVITYMONITORCLOUDPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_cloud_serve, LAYOUT_ACTIVITYMONITORCLOUDSERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_clound_order_list, LAYOUT_ACTIVITYMONITORCLOUNDORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_info, LAYOUT_ACTIVITYMONITORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_light, LAYOUT_ACTIVITYMONITORLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_pay_cloud_serve, LAYOUT_ACTIVITYMONITORPAYCLOUDSERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_play_back, LAYOUT_ACTIVITYMONITORPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_preview_video, LAYOUT_ACTIVITYMONITORPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_scan, LAYOUT_ACTIVITYMONITORSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_setting, LAYOUT_ACTIVITYMONITORSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_setting_video_call, LAYOUT_ACTIVITYMONITORSETTINGVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_setting_video_call_item, LAYOUT_ACTIVITYMONITORSETTINGVIDEOCALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_share, LAYOUT_ACTIVITYMONITORSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_version_up, LAYOUT_ACTIVITYMONITORVERSIONUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_video, LAYOUT_ACTIVITYMONITORVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_monitor_wired_network, LAYOUT_ACTIVITYMONITORWIREDNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_open_member, LAYOUT_ACTIVITYOPENMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_pay_appbar, LAYOUT_ACTIVITYPAYAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_phone_bill_gift, LAYOUT_ACTIVITYPHONEBILLGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_plan_red_pack, LAYOUT_ACTIVITYPLANREDPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_scan_power_bank, LAYOUT_ACTIVITYSCANPOWERBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_setting_notification, LAYOUT_ACTIVITYSETTINGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_user_gifts, LAYOUT_ACTIVITYUSERGIFTS);
    // Last entry of the activity block, mapped to 50. The next put starts the values that
    // getDataBinder sends to its second bind method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.activity_xin_xun_gifts, LAYOUT_ACTIVITYXINXUNGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.dialog_product, LAYOUT_DIALOGPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.dialog_qiyu_card, LAYOUT_DIALOGQIYUCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.dialog_wifi_list, LAYOUT_DIALOGWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.fragment_cloud_storage, LAYOUT_FRAGMENTCLOUDSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.fragment_local_storage, LAYOUT_FRAGMENTLOCALSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.fragment_open_cloud_storage, LAYOUT_FRAGMENTOPENCLOUDSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.fragment_plan, LAYOUT_FRAGMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_all_card_plan, LAYOUT_ITEMALLCARDPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_bc_video_order, LAYOUT_ITEMBCVIDEOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_chat_right, LAYOUT_ITEMCHATRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_cloud_order, LAYOUT_ITEMCLOUDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_cloud_plan_detail, LAYOUT_ITEMCLOUDPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_cloud_serve, LAYOUT_ITEMCLOUDSERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_cloud_serve_plan, LAYOUT_ITEMCLOUDSERVEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_cloud_serve_plan_item, LAYOUT_ITEMCLOUDSERVEPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_device_notification, LAYOUT_ITEMDEVICENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_feedback_commodity, LAYOUT_ITEMFEEDBACKCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_gold_change_dev, LAYOUT_ITEMGOLDCHANGEDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_gold_shop_label, LAYOUT_ITEMGOLDSHOPLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_gold_special_goods, LAYOUT_ITEMGOLDSPECIALGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_medicine_admin, LAYOUT_ITEMMEDICINEADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_medicine_admin_invite, LAYOUT_ITEMMEDICINEADMININVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_medicine_binding, LAYOUT_ITEMMEDICINEBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_medicine_roil, LAYOUT_ITEMMEDICINEROIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_member_privile2, LAYOUT_ITEMMEMBERPRIVILE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_member_sign_in, LAYOUT_ITEMMEMBERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_member_sign_in_dialog, LAYOUT_ITEMMEMBERSIGNINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_add_device, LAYOUT_ITEMMONITORADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_bluetooth, LAYOUT_ITEMMONITORBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_cloud_video_history_list, LAYOUT_ITEMMONITORCLOUDVIDEOHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_event, LAYOUT_ITEMMONITOREVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_event_empty, LAYOUT_ITEMMONITOREVENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_event_empty2, LAYOUT_ITEMMONITOREVENTEMPTY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_event_head, LAYOUT_ITEMMONITOREVENTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_setting, LAYOUT_ITEMMONITORSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_setting_item, LAYOUT_ITEMMONITORSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_setting_item2, LAYOUT_ITEMMONITORSETTINGITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_setting_item2_attr, LAYOUT_ITEMMONITORSETTINGITEM2ATTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_setting_item_end, LAYOUT_ITEMMONITORSETTINGITEMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_setting_video_call, LAYOUT_ITEMMONITORSETTINGVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_share, LAYOUT_ITEMMONITORSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_video_history, LAYOUT_ITEMMONITORVIDEOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_monitor_video_history_list, LAYOUT_ITEMMONITORVIDEOHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_phone_bill_gift, LAYOUT_ITEMPHONEBILLGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_product_item_specification, LAYOUT_ITEMPRODUCTITEMSPECIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_product_specification, LAYOUT_ITEMPRODUCTSPECIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_red_pack_balance, LAYOUT_ITEMREDPACKBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_red_pack_plan_list, LAYOUT_ITEMREDPACKPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_special_goods, LAYOUT_ITEMSPECIALGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_user_gift, LAYOUT_ITEMUSERGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_wifi, LAYOUT_ITEMWIFI);
    // Final entry, 103. The order of the put calls does not affect lookups, because SparseIntArray
    // keeps its keys sorted. Matching the order of the constants keeps the table easy to check
    // against them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitano.m2m.R.layout.item_xin_xun_gifts, LAYOUT_ITEMXINXUNGIFTS);
  }

  /**
   * Single-view path. It resolves layoutId to its internal number, requires that the root view
   * carries a tag, then delegates to one of three bind methods chosen by the block of 50 the
   * number falls in. It returns null when layoutId is not one of the 103 layouts listed here.
   * Example: R.layout.item_wifi gives internal 102, methodIndex is (102 - 1) / 50 = 2, and
   * bindRemainingItemLayout builds ItemWifiBindingImpl if the tag is layout/item_wifi_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id that was never put, such as a layout this
    // mapper does not list. That is why no LAYOUT_ constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and drop to the final return null, so a missing
    // tag is only an error for layouts this mapper owns.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout/<name>_0 string that each bind method compares
      // against. It is read once here and passed down, so the bind methods do not read it again.
      final Object tag = view.getTag();
      // This check runs before dispatch, so the bind methods never receive a null tag. A known
      // layout whose root view has no tag fails here with a RuntimeException and never reaches a
      // case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 per bind method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division spreads 1 to 103 over three indexes: 1..50 go to 0, 51..100 to 1, and
      // 101..103 to 2. For internal 50, (50 - 1) / 50 = 0; for 51, 50 / 50 = 1. Any other index
      // has no case and the method falls through to return null.
      switch(methodIndex) {
        case 0: {
          // Internal numbers 1 to 50, the activity layouts.
          return bindActivityLayout(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Internal numbers 51 to 100, covering the dialog, fragment and most item layouts.
          return bindDialogOrItemLayout(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Internal numbers 101 to 103, the last three item layouts.
          return bindRemainingItemLayout(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is unknown, because the lookup gave 0, or when a bind method itself
    // returns null. A known layout with a wrong tag never gets here, because its case throws.
    return null;
  }

  /**
   * Multi-view path for layouts whose inflated result has several root views. It returns null for
   * every input that does not throw. Null or empty arrays return at once, and for a known layout
   * it only checks that the first view has a tag before returning null. No binding class is
   * constructed on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, final View[] views,
      int layoutId) {
    // A null or zero-length array returns before views[0] is read, which keeps the index below
    // from throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view overload; 0 again means the layout does not
    // belong to this mapper.
    final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is inspected. A known layout with an untagged first view throws
      // the same RuntimeException as the single-view path.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether the layout is known or not.
    return null;
  }

  /**
   * Handles internal numbers 1 to 50. Each case compares the tag with the one literal expected for
   * its layout. It then either constructs that binding class from the component and the root view,
   * or throws an IllegalArgumentException naming the layout and the tag it received.
   */
  private final ViewDataBinding bindActivityLayout(DataBindingComponent component, View view,
      int internalLayoutId, Object tag) {
    // The case labels are the LAYOUT_ constants 1 to 50. A number outside that range matches no
    // case and reaches the final return null.
    switch(internalLayoutId) {
      // The tag literal must match the layout's key in LayoutIdMap exactly, including the _0
      // suffix, so that getLayoutId and this check agree on the same string.
      case  LAYOUT_ACTIVITYBIGCOUPON: {
        // Calling equals on the literal means a tag that is not a String, such as an Integer,
        // simply compares false. It then leads to the throw below rather than a
        // ClassCastException.
        if ("layout/activity_big_coupon_0".equals(tag)) {
          return new ActivityBigCouponBindingImpl(component, view);
        }
        // Reached when the view was tagged for a different layout or with some other object.
        // String concatenation prints the tag through its toString, so the message shows what was
        // found.
        throw new IllegalArgumentException("The tag for activity_big_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDVIRTUALNUMBER: {
        if ("layout/activity_card_virtual_number_0".equals(tag)) {
          return new ActivityCardVirtualNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_virtual_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEEPSEEK: {
        if ("layout/activity_deep_seek_0".equals(tag)) {
          return new ActivityDeepSeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deep_seek is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKAPPLYCOMMODITY: {
        if ("layout/activity_feedback_apply_commodity_0".equals(tag)) {
          return new ActivityFeedbackApplyCommodityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_apply_commodity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKCOMMODITY: {
        if ("layout/activity_feedback_commodity_0".equals(tag)) {
          return new ActivityFeedbackCommodityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_commodity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKTESTING: {
        if ("layout/activity_feedback_testing_0".equals(tag)) {
          return new ActivityFeedbackTestingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_testing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKTESTINGSTATUS: {
        if ("layout/activity_feedback_testing_status_0".equals(tag)) {
          return new ActivityFeedbackTestingStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_testing_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOLDCHANGEDEV: {
        if ("layout/activity_gold_change_dev_0".equals(tag)) {
          return new ActivityGoldChangeDevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gold_change_dev is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOLDCHANGEDEVNEXT: {
        if ("layout/activity_gold_change_dev_next_0".equals(tag)) {
          return new ActivityGoldChangeDevNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gold_change_dev_next is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOLDPRODUCTLIST: {
        if ("layout/activity_gold_product_list_0".equals(tag)) {
          return new ActivityGoldProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gold_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOLDPRODUCTSPECIAL: {
        if ("layout/activity_gold_product_special_0".equals(tag)) {
          return new ActivityGoldProductSpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gold_product_special is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBEREXCHANGE: {
        if ("layout/activity_member_exchange_0".equals(tag)) {
          return new ActivityMemberExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERGETFLOW: {
        if ("layout/activity_member_get_flow_0".equals(tag)) {
          return new ActivityMemberGetFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_get_flow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONIRORFRIENDSETTING: {
        if ("layout/activity_moniror_friend_setting_0".equals(tag)) {
          return new ActivityMonirorFriendSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moniror_friend_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITOR4GNETWORKONE: {
        if ("layout/activity_monitor_4g_network_one_0".equals(tag)) {
          return new ActivityMonitor4gNetworkOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_4g_network_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORADDDEVICEFAIL: {
        if ("layout/activity_monitor_add_device_fail_0".equals(tag)) {
          return new ActivityMonitorAddDeviceFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_add_device_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORADDDEVICEMANUALLY: {
        if ("layout/activity_monitor_add_device_manually_0".equals(tag)) {
          return new ActivityMonitorAddDeviceManuallyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_add_device_manually is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORADDDEVICESUCCESS: {
        if ("layout/activity_monitor_add_device_success_0".equals(tag)) {
          return new ActivityMonitorAddDeviceSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_add_device_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORALARM: {
        if ("layout/activity_monitor_alarm_0".equals(tag)) {
          return new ActivityMonitorAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_alarm is invalid. Received: " + tag);
      }
      // Each of the four activity_monitor_bluetooth_setting_network layouts (20 to 23) has its own
      // case. Because equals compares the whole string, a view tagged for the _four_, _three_ or
      // _two_ variant never passes this case, even though they share the prefix.
      case  LAYOUT_ACTIVITYMONITORBLUETOOTHSETTINGNETWORK: {
        if ("layout/activity_monitor_bluetooth_setting_network_0".equals(tag)) {
          return new ActivityMonitorBluetoothSettingNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_bluetooth_setting_network is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORBLUETOOTHSETTINGNETWORKFOUR: {
        if ("layout/activity_monitor_bluetooth_setting_network_four_0".equals(tag)) {
          return new ActivityMonitorBluetoothSettingNetworkFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_bluetooth_setting_network_four is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORBLUETOOTHSETTINGNETWORKTHREE: {
        if ("layout/activity_monitor_bluetooth_setting_network_three_0".equals(tag)) {
          return new ActivityMonitorBluetoothSettingNetworkThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_bluetooth_setting_network_three is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORBLUETOOTHSETTINGNETWORKTWO: {
        if ("layout/activity_monitor_bluetooth_setting_network_two_0".equals(tag)) {
          return new ActivityMonitorBluetoothSettingNetworkTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_bluetooth_setting_network_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORCALLING: {
        if ("layout/activity_monitor_calling_0".equals(tag)) {
          return new ActivityMonitorCallingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_calling is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORCHANGENETWORK: {
        if ("layout/activity_monitor_change_network_0".equals(tag)) {
          return new ActivityMonitorChangeNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_change_network is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORCLOUDORDER: {
        if ("layout/activity_monitor_cloud_order_0".equals(tag)) {
          return new ActivityMonitorCloudOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_cloud_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORCLOUDPLANDETAIL: {
        if ("layout/activity_monitor_cloud_plan_detail_0".equals(tag)) {
          return new ActivityMonitorCloudPlanDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_cloud_plan_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORCLOUDSERVE: {
        if ("layout/activity_monitor_cloud_serve_0".equals(tag)) {
          return new ActivityMonitorCloudServeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_cloud_serve is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORCLOUNDORDERLIST: {
        if ("layout/activity_monitor_clound_order_list_0".equals(tag)) {
          return new ActivityMonitorCloundOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_clound_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORINFO: {
        if ("layout/activity_monitor_info_0".equals(tag)) {
          return new ActivityMonitorInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORLIGHT: {
        if ("layout/activity_monitor_light_0".equals(tag)) {
          return new ActivityMonitorLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_light is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORPAYCLOUDSERVE: {
        if ("layout/activity_monitor_pay_cloud_serve_0".equals(tag)) {
          return new ActivityMonitorPayCloudServeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_pay_cloud_serve is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORPLAYBACK: {
        if ("layout/activity_monitor_play_back_0".equals(tag)) {
          return new ActivityMonitorPlayBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_play_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORPREVIEWVIDEO: {
        if ("layout/activity_monitor_preview_video_0".equals(tag)) {
          return new ActivityMonitorPreviewVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_preview_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORSCAN: {
        if ("layout/activity_monitor_scan_0".equals(tag)) {
          return new ActivityMonitorScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORSETTING: {
        if ("layout/activity_monitor_setting_0".equals(tag)) {
          return new ActivityMonitorSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORSETTINGVIDEOCALL: {
        if ("layout/activity_monitor_setting_video_call_0".equals(tag)) {
          return new ActivityMonitorSettingVideoCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_setting_video_call is invalid. Received: " + tag);
      }
      // This layout is in the activity group (38) despite the _item in its name. Its group comes
      // from its number, not its name, so its case stays in this method.
      case  LAYOUT_ACTIVITYMONITORSETTINGVIDEOCALLITEM: {
        if ("layout/activity_monitor_setting_video_call_item_0".equals(tag)) {
          return new ActivityMonitorSettingVideoCallItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_setting_video_call_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORSHARE: {
        if ("layout/activity_monitor_share_0".equals(tag)) {
          return new ActivityMonitorShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORVERSIONUP: {
        if ("layout/activity_monitor_version_up_0".equals(tag)) {
          return new ActivityMonitorVersionUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_version_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORVIDEO: {
        if ("layout/activity_monitor_video_0".equals(tag)) {
          return new ActivityMonitorVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORWIREDNETWORK: {
        if ("layout/activity_monitor_wired_network_0".equals(tag)) {
          return new ActivityMonitorWiredNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_wired_network is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENMEMBER: {
        if ("layout/activity_open_member_0".equals(tag)) {
          return new ActivityOpenMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYAPPBAR: {
        if ("layout/activity_pay_appbar_0".equals(tag)) {
          return new ActivityPayAppbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_appbar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEBILLGIFT: {
        if ("layout/activity_phone_bill_gift_0".equals(tag)) {
          return new ActivityPhoneBillGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_bill_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLANREDPACK: {
        if ("layout/activity_plan_red_pack_0".equals(tag)) {
          return new ActivityPlanRedPackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_red_pack is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANPOWERBANK: {
        if ("layout/activity_scan_power_bank_0".equals(tag)) {
          return new ActivityScanPowerBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_power_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGNOTIFICATION: {
        if ("layout/activity_setting_notification_0".equals(tag)) {
          return new ActivitySettingNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERGIFTS: {
        if ("layout/activity_user_gifts_0".equals(tag)) {
          return new ActivityUserGiftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_gifts is invalid. Received: " + tag);
      }
      // Last case in this method, internal 50. The case for 51 lives in bindDialogOrItemLayout,
      // matching the (n - 1) / 50 split in getDataBinder.
      case  LAYOUT_ACTIVITYXINXUNGIFTS: {
        if ("layout/activity_xin_xun_gifts_0".equals(tag)) {
          return new ActivityXinXunGiftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xin_xun_gifts is invalid. Received: " + tag);
      }
    }
    // Every case above returns or throws, so this return is reached only when the method is called
    // with a number that has no case here.
    return null;
  }

  /**
   * Handles internal numbers 51 to 100, the second block from getDataBinder. It follows the same
   * compare-then-construct-or-throw pattern as bindActivityLayout. It must list exactly the
   * layouts whose constants fall in that range.
   */
  private final ViewDataBinding bindDialogOrItemLayout(DataBindingComponent component, View view,
      int internalLayoutId, Object tag) {
    // If renumbering moves a layout into or out of 51..100, its case must move between methods
    // too. Otherwise getDataBinder sends it here, it matches no case, and the result is null.
    switch(internalLayoutId) {
      // First case of the block, 51: (51 - 1) / 50 = 1 is the index that selects this method.
      case  LAYOUT_DIALOGPRODUCT: {
        if ("layout/dialog_product_0".equals(tag)) {
          return new DialogProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQIYUCARD: {
        if ("layout/dialog_qiyu_card_0".equals(tag)) {
          return new DialogQiyuCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qiyu_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWIFILIST: {
        if ("layout/dialog_wifi_list_0".equals(tag)) {
          return new DialogWifiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wifi_list is invalid. Received: " + tag);
      }
      // Fragment layouts 54 to 57 share this method with dialogs and items. Being a fragment
      // layout changes nothing about how the binding is chosen.
      case  LAYOUT_FRAGMENTCLOUDSTORAGE: {
        if ("layout/fragment_cloud_storage_0".equals(tag)) {
          return new FragmentCloudStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALSTORAGE: {
        if ("layout/fragment_local_storage_0".equals(tag)) {
          return new FragmentLocalStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENCLOUDSTORAGE: {
        if ("layout/fragment_open_cloud_storage_0".equals(tag)) {
          return new FragmentOpenCloudStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_cloud_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAN: {
        if ("layout/fragment_plan_0".equals(tag)) {
          return new FragmentPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan is invalid. Received: " + tag);
      }
      // Start of the item layouts, at 58. These binding classes are constructed the same way as
      // the activity bindings, from the component and the already inflated root view.
      case  LAYOUT_ITEMALLCARDPLAN: {
        if ("layout/item_all_card_plan_0".equals(tag)) {
          return new ItemAllCardPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_card_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBCVIDEOORDER: {
        if ("layout/item_bc_video_order_0".equals(tag)) {
          return new ItemBcVideoOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bc_video_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHAT: {
        if ("layout/item_chat_0".equals(tag)) {
          return new ItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATRIGHT: {
        if ("layout/item_chat_right_0".equals(tag)) {
          return new ItemChatRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOUDORDER: {
        if ("layout/item_cloud_order_0".equals(tag)) {
          return new ItemCloudOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOUDPLANDETAIL: {
        if ("layout/item_cloud_plan_detail_0".equals(tag)) {
          return new ItemCloudPlanDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_plan_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOUDSERVE: {
        if ("layout/item_cloud_serve_0".equals(tag)) {
          return new ItemCloudServeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_serve is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOUDSERVEPLAN: {
        if ("layout/item_cloud_serve_plan_0".equals(tag)) {
          return new ItemCloudServePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_serve_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOUDSERVEPLANITEM: {
        if ("layout/item_cloud_serve_plan_item_0".equals(tag)) {
          return new ItemCloudServePlanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_serve_plan_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICENOTIFICATION: {
        if ("layout/item_device_notification_0".equals(tag)) {
          return new ItemDeviceNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACKCOMMODITY: {
        if ("layout/item_feedback_commodity_0".equals(tag)) {
          return new ItemFeedbackCommodityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_commodity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOLDCHANGEDEV: {
        if ("layout/item_gold_change_dev_0".equals(tag)) {
          return new ItemGoldChangeDevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gold_change_dev is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOLDSHOPLABEL: {
        if ("layout/item_gold_shop_label_0".equals(tag)) {
          return new ItemGoldShopLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gold_shop_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOLDSPECIALGOODS: {
        if ("layout/item_gold_special_goods_0".equals(tag)) {
          return new ItemGoldSpecialGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gold_special_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDICINEADMIN: {
        if ("layout/item_medicine_admin_0".equals(tag)) {
          return new ItemMedicineAdminBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medicine_admin is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDICINEADMININVITE: {
        if ("layout/item_medicine_admin_invite_0".equals(tag)) {
          return new ItemMedicineAdminInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medicine_admin_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDICINEBINDING: {
        if ("layout/item_medicine_binding_0".equals(tag)) {
          return new ItemMedicineBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medicine_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDICINEROIL: {
        if ("layout/item_medicine_roil_0".equals(tag)) {
          return new ItemMedicineRoilBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medicine_roil is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERPRIVILE2: {
        if ("layout/item_member_privile2_0".equals(tag)) {
          return new ItemMemberPrivile2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_privile2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERSIGNIN: {
        if ("layout/item_member_sign_in_0".equals(tag)) {
          return new ItemMemberSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERSIGNINDIALOG: {
        if ("layout/item_member_sign_in_dialog_0".equals(tag)) {
          return new ItemMemberSignInDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_sign_in_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORADDDEVICE: {
        if ("layout/item_monitor_add_device_0".equals(tag)) {
          return new ItemMonitorAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_add_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORBLUETOOTH: {
        if ("layout/item_monitor_bluetooth_0".equals(tag)) {
          return new ItemMonitorBluetoothBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_bluetooth is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORCLOUDVIDEOHISTORYLIST: {
        if ("layout/item_monitor_cloud_video_history_list_0".equals(tag)) {
          return new ItemMonitorCloudVideoHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_cloud_video_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITOREVENT: {
        if ("layout/item_monitor_event_0".equals(tag)) {
          return new ItemMonitorEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITOREVENTEMPTY: {
        if ("layout/item_monitor_event_empty_0".equals(tag)) {
          return new ItemMonitorEventEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_event_empty is invalid. Received: " + tag);
      }
      // The tag layout/item_monitor_event_empty2_0 differs from the one in the case above only by
      // the 2. Because equals is exact, a view inflated from one of the two layouts cannot be
      // bound as the other.
      case  LAYOUT_ITEMMONITOREVENTEMPTY2: {
        if ("layout/item_monitor_event_empty2_0".equals(tag)) {
          return new ItemMonitorEventEmpty2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_event_empty2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITOREVENTHEAD: {
        if ("layout/item_monitor_event_head_0".equals(tag)) {
          return new ItemMonitorEventHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_event_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORSETTING: {
        if ("layout/item_monitor_setting_0".equals(tag)) {
          return new ItemMonitorSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORSETTINGITEM: {
        if ("layout/item_monitor_setting_item_0".equals(tag)) {
          return new ItemMonitorSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_setting_item is invalid. Received: " + tag);
      }
      // item2 (88) and item2_attr (89) are distinct layouts with distinct binding classes.
      // ItemMonitorSettingItem2AttrBindingImpl is built only for the _attr tag.
      case  LAYOUT_ITEMMONITORSETTINGITEM2: {
        if ("layout/item_monitor_setting_item2_0".equals(tag)) {
          return new ItemMonitorSettingItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_setting_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORSETTINGITEM2ATTR: {
        if ("layout/item_monitor_setting_item2_attr_0".equals(tag)) {
          return new ItemMonitorSettingItem2AttrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_setting_item2_attr is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORSETTINGITEMEND: {
        if ("layout/item_monitor_setting_item_end_0".equals(tag)) {
          return new ItemMonitorSettingItemEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_setting_item_end is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORSETTINGVIDEOCALL: {
        if ("layout/item_monitor_setting_video_call_0".equals(tag)) {
          return new ItemMonitorSettingVideoCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_setting_video_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORSHARE: {
        if ("layout/item_monitor_share_0".equals(tag)) {
          return new ItemMonitorShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORVIDEOHISTORY: {
        if ("layout/item_monitor_video_history_0".equals(tag)) {
          return new ItemMonitorVideoHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_video_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORVIDEOHISTORYLIST: {
        if ("layout/item_monitor_video_history_list_0".equals(tag)) {
          return new ItemMonitorVideoHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_video_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONEBILLGIFT: {
        if ("layout/item_phone_bill_gift_0".equals(tag)) {
          return new ItemPhoneBillGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_bill_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTITEMSPECIFICATION: {
        if ("layout/item_product_item_specification_0".equals(tag)) {
          return new ItemProductItemSpecificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_item_specification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTSPECIFICATION: {
        if ("layout/item_product_specification_0".equals(tag)) {
          return new ItemProductSpecificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_specification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKBALANCE: {
        if ("layout/item_red_pack_balance_0".equals(tag)) {
          return new ItemRedPackBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_pack_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKPLANLIST: {
        if ("layout/item_red_pack_plan_list_0".equals(tag)) {
          return new ItemRedPackPlanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_pack_plan_list is invalid. Received: " + tag);
      }
      // Last case in this method, internal 100: (100 - 1) / 50 = 1 still selects it.
      case  LAYOUT_ITEMSPECIALGOODS: {
        if ("layout/item_special_goods_0".equals(tag)) {
          return new ItemSpecialGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_special_goods is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51..100 or a layout with no case here, since each listed
    // case returns or throws.
    return null;
  }

  /**
   * Handles internal numbers 101 to 103, the third block. It is needed only because those three
   * values divide to index 2.
   */
  private final ViewDataBinding bindRemainingItemLayout(DataBindingComponent component, View view,
      int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      // 101, the first value past the second block: (101 - 1) / 50 = 2.
      case  LAYOUT_ITEMUSERGIFT: {
        if ("layout/item_user_gift_0".equals(tag)) {
          return new ItemUserGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_gift is invalid. Received: " + tag);
      }
      // 102. Worked case: R.layout.item_wifi looks up to 102, methodIndex 2 picks this method, and
      // only a root view tagged layout/item_wifi_0 yields ItemWifiBindingImpl.
      case  LAYOUT_ITEMWIFI: {
        if ("layout/item_wifi_0".equals(tag)) {
          return new ItemWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
      }
      // 103, the highest number in use. A further layout would need its own constant, lookup
      // entry, case and LayoutIdMap key as well.
      case  LAYOUT_ITEMXINXUNGIFTS: {
        if ("layout/item_xin_xun_gifts_0".equals(tag)) {
          return new ItemXinXunGiftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_xin_xun_gifts is invalid. Received: " + tag);
      }
    }
    // Any number other than 101, 102 or 103 ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id. It returns 0 both for a null tag
   * and for a string not listed here, the same 0 that INTERNAL_LAYOUT_ID_LOOKUP uses for absence.
   * Example: layout/item_wifi_0 gives R.layout.item_wifi, and passing that to getDataBinder leads
   * to internal 102.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before LayoutIdMap is touched, so a null tag returns 0 without
    // initializing that holder class.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIdMap.layoutNameToId runs that nested class's static initializer.
    // The 103 string keys are therefore built on the first getLayoutId call, not when this class
    // loads.
    Integer tmpVal =   LayoutIdMap.layoutNameToId.get(tag);
    // HashMap.get returns null for a missing key. Mapping that to 0 here avoids a
    // NullPointerException when unboxing to the int return value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through BrIdNames. Ids 0 to 10 have names; any other
   * id yields null, which is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and no default is applied.
    String tmpVal =   BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one relies on: a single instance of the library's base adapters
   * mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the one dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new list and a new mapper instance are created on every call; nothing is cached in this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-resource-id table in a separate nested class. Being abstract keeps it from
   * being instantiated. Being separate means its static block runs only when getLayoutId first
   * reads the map.
   */
  private abstract static class LayoutIdMap {
    /**
     * Keys are the same layout/<name>_0 strings that the bind methods compare tags against. Values
     * are R.layout ids, the same keys INTERNAL_LAYOUT_ID_LOOKUP uses. The map is written only in
     * the static block and read only by getLayoutId.
     */
    static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(103);

    static {
      // Every key is layout/ plus the file name plus _0. If a key differs from its bind-method
      // literal by even one character, getLayoutId and getDataBinder disagree about that layout.
      layoutNameToId.put("layout/activity_big_coupon_0", com.mitano.m2m.R.layout.activity_big_coupon);
      layoutNameToId.put("layout/activity_card_virtual_number_0", com.mitano.m2m.R.layout.activity_card_virtual_number);
      layoutNameToId.put("layout/activity_deep_seek_0", com.mitano.m2m.R.layout.activity_deep_seek);
      layoutNameToId.put("layout/activity_feedback_apply_commodity_0", com.mitano.m2m.R.layout.activity_feedback_apply_commodity);
      layoutNameToId.put("layout/activity_feedback_commodity_0", com.mitano.m2m.R.layout.activity_feedback_commodity);
      layoutNameToId.put("layout/activity_feedback_testing_0", com.mitano.m2m.R.layout.activity_feedback_testing);
      layoutNameToId.put("layout/activity_feedback_testing_status_0", com.mitano.m2m.R.layout.activity_feedback_testing_status);
      layoutNameToId.put("layout/activity_gold_change_dev_0", com.mitano.m2m.R.layout.activity_gold_change_dev);
      layoutNameToId.put("layout/activity_gold_change_dev_next_0", com.mitano.m2m.R.layout.activity_gold_change_dev_next);
      layoutNameToId.put("layout/activity_gold_product_list_0", com.mitano.m2m.R.layout.activity_gold_product_list);
      layoutNameToId.put("layout/activity_gold_product_special_0", com.mitano.m2m.R.layout.activity_gold_product_special);
      layoutNameToId.put("layout/activity_member_exchange_0", com.mitano.m2m.R.layout.activity_member_exchange);
      layoutNameToId.put("layout/activity_member_get_flow_0", com.mitano.m2m.R.layout.activity_member_get_flow);
      layoutNameToId.put("layout/activity_moniror_friend_setting_0", com.mitano.m2m.R.layout.activity_moniror_friend_setting);
      layoutNameToId.put("layout/activity_monitor_4g_network_one_0", com.mitano.m2m.R.layout.activity_monitor_4g_network_one);
      layoutNameToId.put("layout/activity_monitor_add_device_fail_0", com.mitano.m2m.R.layout.activity_monitor_add_device_fail);
      layoutNameToId.put("layout/activity_monitor_add_device_manually_0", com.mitano.m2m.R.layout.activity_monitor_add_device_manually);
      layoutNameToId.put("layout/activity_monitor_add_device_success_0", com.mitano.m2m.R.layout.activity_monitor_add_device_success);
      layoutNameToId.put("layout/activity_monitor_alarm_0", com.mitano.m2m.R.layout.activity_monitor_alarm);
      layoutNameToId.put("layout/activity_monitor_bluetooth_setting_network_0", com.mitano.m2m.R.layout.activity_monitor_bluetooth_setting_network);
      layoutNameToId.put("layout/activity_monitor_bluetooth_setting_network_four_0", com.mitano.m2m.R.layout.activity_monitor_bluetooth_setting_network_four);
      layoutNameToId.put("layout/activity_monitor_bluetooth_setting_network_three_0", com.mitano.m2m.R.layout.activity_monitor_bluetooth_setting_network_three);
      layoutNameToId.put("layout/activity_monitor_bluetooth_setting_network_two_0", com.mitano.m2m.R.layout.activity_monitor_bluetooth_setting_network_two);
      layoutNameToId.put("layout/activity_monitor_calling_0", com.mitano.m2m.R.layout.activity_monitor_calling);
      layoutNameToId.put("layout/activity_monitor_change_network_0", com.mitano.m2m.R.layout.activity_monitor_change_network);
      layoutNameToId.put("layout/activity_monitor_cloud_order_0", com.mitano.m2m.R.layout.activity_monitor_cloud_order);
      layoutNameToId.put("layout/activity_monitor_cloud_plan_detail_0", com.mitano.m2m.R.layout.activity_monitor_cloud_plan_detail);
      layoutNameToId.put("layout/activity_monitor_cloud_serve_0", com.mitano.m2m.R.layout.activity_monitor_cloud_serve);
      layoutNameToId.put("layout/activity_monitor_clound_order_list_0", com.mitano.m2m.R.layout.activity_monitor_clound_order_list);
      layoutNameToId.put("layout/activity_monitor_info_0", com.mitano.m2m.R.layout.activity_monitor_info);
      layoutNameToId.put("layout/activity_monitor_light_0", com.mitano.m2m.R.layout.activity_monitor_light);
      layoutNameToId.put("layout/activity_monitor_pay_cloud_serve_0", com.mitano.m2m.R.layout.activity_monitor_pay_cloud_serve);
      layoutNameToId.put("layout/activity_monitor_play_back_0", com.mitano.m2m.R.layout.activity_monitor_play_back);
      layoutNameToId.put("layout/activity_monitor_preview_video_0", com.mitano.m2m.R.layout.activity_monitor_preview_video);
      layoutNameToId.put("layout/activity_monitor_scan_0", com.mitano.m2m.R.layout.activity_monitor_scan);
      layoutNameToId.put("layout/activity_monitor_setting_0", com.mitano.m2m.R.layout.activity_monitor_setting);
      layoutNameToId.put("layout/activity_monitor_setting_video_call_0", com.mitano.m2m.R.layout.activity_monitor_setting_video_call);
      layoutNameToId.put("layout/activity_monitor_setting_video_call_item_0", com.mitano.m2m.R.layout.activity_monitor_setting_video_call_item);
      layoutNameToId.put("layout/activity_monitor_share_0", com.mitano.m2m.R.layout.activity_monitor_share);
      layoutNameToId.put("layout/activity_monitor_version_up_0", com.mitano.m2m.R.layout.activity_monitor_version_up);
      layoutNameToId.put("layout/activity_monitor_video_0", com.mitano.m2m.R.layout.activity_monitor_video);
      layoutNameToId.put("layout/activity_monitor_wired_network_0", com.mitano.m2m.R.layout.activity_monitor_wired_network);
      layoutNameToId.put("layout/activity_open_member_0", com.mitano.m2m.R.layout.activity_open_member);
      layoutNameToId.put("layout/activity_pay_appbar_0", com.mitano.m2m.R.layout.activity_pay_appbar);
      layoutNameToId.put("layout/activity_phone_bill_gift_0", com.mitano.m2m.R.layout.activity_phone_bill_gift);
      layoutNameToId.put("layout/activity_plan_red_pack_0", com.mitano.m2m.R.layout.activity_plan_red_pack);
      layoutNameToId.put("layout/activity_scan_power_bank_0", com.mitano.m2m.R.layout.activity_scan_power_bank);
      layoutNameToId.put("layout/activity_setting_notification_0", com.mitano.m2m.R.layout.activity_setting_notification);
      layoutNameToId.put("layout/activity_user_gifts_0", com.mitano.m2m.R.layout.activity_user_gifts);
      layoutNameToId.put("layout/activity_xin_xun_gifts_0", com.mitano.m2m.R.layout.activity_xin_xun_gifts);
      // Entries follow the same order as the LAYOUT_ constants. HashMap lookups do not depend on
      // that order, but it keeps the block easy to check against the constants.
      layoutNameToId.put("layout/dialog_product_0", com.mitano.m2m.R.layout.dialog_product);
      layoutNameToId.put("layout/dialog_qiyu_card_0", com.mitano.m2m.R.layout.dialog_qiyu_card);
      layoutNameToId.put("layout/dialog_wifi_list_0", com.mitano.m2m.R.layout.dialog_wifi_list);
      layoutNameToId.put("layout/fragment_cloud_storage_0", com.mitano.m2m.R.layout.fragment_cloud_storage);
      layoutNameToId.put("layout/fragment_local_storage_0", com.mitano.m2m.R.layout.fragment_local_storage);
      layoutNameToId.put("layout/fragment_open_cloud_storage_0", com.mitano.m2m.R.layout.fragment_open_cloud_storage);
      layoutNameToId.put("layout/fragment_plan_0", com.mitano.m2m.R.layout.fragment_plan);
      layoutNameToId.put("layout/item_all_card_plan_0", com.mitano.m2m.R.layout.item_all_card_plan);
      layoutNameToId.put("layout/item_bc_video_order_0", com.mitano.m2m.R.layout.item_bc_video_order);
      layoutNameToId.put("layout/item_chat_0", com.mitano.m2m.R.layout.item_chat);
      layoutNameToId.put("layout/item_chat_right_0", com.mitano.m2m.R.layout.item_chat_right);
      layoutNameToId.put("layout/item_cloud_order_0", com.mitano.m2m.R.layout.item_cloud_order);
      layoutNameToId.put("layout/item_cloud_plan_detail_0", com.mitano.m2m.R.layout.item_cloud_plan_detail);
      layoutNameToId.put("layout/item_cloud_serve_0", com.mitano.m2m.R.layout.item_cloud_serve);
      layoutNameToId.put("layout/item_cloud_serve_plan_0", com.mitano.m2m.R.layout.item_cloud_serve_plan);
      layoutNameToId.put("layout/item_cloud_serve_plan_item_0", com.mitano.m2m.R.layout.item_cloud_serve_plan_item);
      layoutNameToId.put("layout/item_device_notification_0", com.mitano.m2m.R.layout.item_device_notification);
      layoutNameToId.put("layout/item_feedback_commodity_0", com.mitano.m2m.R.layout.item_feedback_commodity);
      layoutNameToId.put("layout/item_gold_change_dev_0", com.mitano.m2m.R.layout.item_gold_change_dev);
      layoutNameToId.put("layout/item_gold_shop_label_0", com.mitano.m2m.R.layout.item_gold_shop_label);
      layoutNameToId.put("layout/item_gold_special_goods_0", com.mitano.m2m.R.layout.item_gold_special_goods);
      layoutNameToId.put("layout/item_medicine_admin_0", com.mitano.m2m.R.layout.item_medicine_admin);
      layoutNameToId.put("layout/item_medicine_admin_invite_0", com.mitano.m2m.R.layout.item_medicine_admin_invite);
      layoutNameToId.put("layout/item_medicine_binding_0", com.mitano.m2m.R.layout.item_medicine_binding);
      layoutNameToId.put("layout/item_medicine_roil_0", com.mitano.m2m.R.layout.item_medicine_roil);
      layoutNameToId.put("layout/item_member_privile2_0", com.mitano.m2m.R.layout.item_member_privile2);
      layoutNameToId.put("layout/item_member_sign_in_0", com.mitano.m2m.R.layout.item_member_sign_in);
      layoutNameToId.put("layout/item_member_sign_in_dialog_0", com.mitano.m2m.R.layout.item_member_sign_in_dialog);
      layoutNameToId.put("layout/item_monitor_add_device_0", com.mitano.m2m.R.layout.item_monitor_add_device);
      layoutNameToId.put("layout/item_monitor_bluetooth_0", com.mitano.m2m.R.layout.item_monitor_bluetooth);
      layoutNameToId.put("layout/item_monitor_cloud_video_history_list_0", com.mitano.m2m.R.layout.item_monitor_cloud_video_history_list);
      layoutNameToId.put("layout/item_monitor_event_0", com.mitano.m2m.R.layout.item_monitor_event);
      layoutNameToId.put("layout/item_monitor_event_empty_0", com.mitano.m2m.R.layout.item_monitor_event_empty);
      layoutNameToId.put("layout/item_monitor_event_empty2_0", com.mitano.m2m.R.layout.item_monitor_event_empty2);
      layoutNameToId.put("layout/item_monitor_event_head_0", com.mitano.m2m.R.layout.item_monitor_event_head);
      layoutNameToId.put("layout/item_monitor_setting_0", com.mitano.m2m.R.layout.item_monitor_setting);
      layoutNameToId.put("layout/item_monitor_setting_item_0", com.mitano.m2m.R.layout.item_monitor_setting_item);
      layoutNameToId.put("layout/item_monitor_setting_item2_0", com.mitano.m2m.R.layout.item_monitor_setting_item2);
      layoutNameToId.put("layout/item_monitor_setting_item2_attr_0", com.mitano.m2m.R.layout.item_monitor_setting_item2_attr);
      layoutNameToId.put("layout/item_monitor_setting_item_end_0", com.mitano.m2m.R.layout.item_monitor_setting_item_end);
      layoutNameToId.put("layout/item_monitor_setting_video_call_0", com.mitano.m2m.R.layout.item_monitor_setting_video_call);
      layoutNameToId.put("layout/item_monitor_share_0", com.mitano.m2m.R.layout.item_monitor_share);
      layoutNameToId.put("layout/item_monitor_video_history_0", com.mitano.m2m.R.layout.item_monitor_video_history);
      layoutNameToId.put("layout/item_monitor_video_history_list_0", com.mitano.m2m.R.layout.item_monitor_video_history_list);
      layoutNameToId.put("layout/item_phone_bill_gift_0", com.mitano.m2m.R.layout.item_phone_bill_gift);
      layoutNameToId.put("layout/item_product_item_specification_0", com.mitano.m2m.R.layout.item_product_item_specification);
      layoutNameToId.put("layout/item_product_specification_0", com.mitano.m2m.R.layout.item_product_specification);
      layoutNameToId.put("layout/item_red_pack_balance_0", com.mitano.m2m.R.layout.item_red_pack_balance);
      layoutNameToId.put("layout/item_red_pack_plan_list_0", com.mitano.m2m.R.layout.item_red_pack_plan_list);
      layoutNameToId.put("layout/item_special_goods_0", com.mitano.m2m.R.layout.item_special_goods);
      layoutNameToId.put("layout/item_user_gift_0", com.mitano.m2m.R.layout.item_user_gift);
      layoutNameToId.put("layout/item_wifi_0", com.mitano.m2m.R.layout.item_wifi);
      // Last of the 103 keys, matching the count given to the map's constructor.
      layoutNameToId.put("layout/item_xin_xun_gifts_0", com.mitano.m2m.R.layout.item_xin_xun_gifts);
    }
  }

  /**
   * Maps binding variable ids to their names for convertBrIdToString, using the same nested holder
   * class pattern as LayoutIdMap.
   */
  private abstract static class BrIdNames {
    /**
     * Capacity 11 matches the ids 0 through 10 put below.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(11);

    static {
      // Id 0 is named _all. The remaining ids follow the alphabetical order of their names, from
      // click at 1 to vm at 10.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "click");
      brIdToName.put(2, "info");
      brIdToName.put(3, "isCanSign");
      brIdToName.put(4, "item");
      brIdToName.put(5, "itemPosition");
      brIdToName.put(6, "onClick");
      brIdToName.put(7, "position");
      // viewModal (8) and viewModel (9) are two different names with two different ids; a lookup
      // for one never returns the other.
      brIdToName.put(8, "viewModal");
      brIdToName.put(9, "viewModel");
      // Highest id, 10; convertBrIdToString returns null for 11 and above.
      brIdToName.put(10, "vm");
    }
  }
}

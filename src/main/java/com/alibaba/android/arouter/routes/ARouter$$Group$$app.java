/*
 * Builds the route table for the "app" group: one call to loadInto writes a RouteMeta into the
 * caller's map for each route key. Each RouteMeta ties a destination class to its route kind, a
 * lowercase copy of the key as its path, the group name "app", and an optional map from parameter
 * name to type code. The class holds no state, so the only effect of a call is what it puts into
 * the map it was given. A repeated call puts the same keys again, and put replaces the value
 * stored under an equal key. Every entry is an activity except one provider and one fragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mitano.m2m.activity.AboutUsActivity;
import com.mitano.m2m.activity.AccountActivity;
import com.mitano.m2m.activity.CardDetailActivity;
import com.mitano.m2m.activity.CardInvoiceActivity;
import com.mitano.m2m.activity.CardStockActivity;
import com.mitano.m2m.activity.CardVirtualNumberActivity;
import com.mitano.m2m.activity.CardWhiteActivity;
import com.mitano.m2m.activity.ConnectionSpeedActivity;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.PrizeUsedActivity;
import com.mitano.m2m.activity.ScanIccidActivity;
import com.mitano.m2m.activity.SchemeFilterActivity;
import com.mitano.m2m.activity.SplashActivity;
import com.mitano.m2m.activity.UserMsgActivity;
import com.mitano.m2m.activity.UserOrderActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.activity.address.AddAddressActivity;
import com.mitano.m2m.activity.address.AddressBookActivity;
import com.mitano.m2m.activity.address.EditAddressActivity;
import com.mitano.m2m.activity.bcVideo.BCVideoActivity;
import com.mitano.m2m.activity.bcVideo.BCVideoPayActivity;
import com.mitano.m2m.activity.customerService.ServiceQrcodeActivity;
import com.mitano.m2m.activity.customerService.ServiceSwitchActivity;
import com.mitano.m2m.activity.deepSeek.DeepSeekActivity;
import com.mitano.m2m.activity.device.DeviceActivity;
import com.mitano.m2m.activity.device.DeviceDetailActivity;
import com.mitano.m2m.activity.device.DeviceTwoActivity;
import com.mitano.m2m.activity.device.DeviceXinXunActivity;
import com.mitano.m2m.activity.feedbackActivities.FeedbackApplyCommodityActivity;
import com.mitano.m2m.activity.feedbackActivities.FeedbackCommodityActivity;
import com.mitano.m2m.activity.feedbackActivities.FeedbackTestingIndexActivity;
import com.mitano.m2m.activity.feedbackActivities.FeedbackTestingStatusActivity;
import com.mitano.m2m.activity.gold.GoldActivity;
import com.mitano.m2m.activity.gold.GoldChangeActivity;
import com.mitano.m2m.activity.gold.GoldChangeDevActivity;
import com.mitano.m2m.activity.gold.GoldChangeDevNextActivity;
import com.mitano.m2m.activity.gold.GoldOrderActivity;
import com.mitano.m2m.activity.gold.GoldProductActivity;
import com.mitano.m2m.activity.gold.GoldProductListActivity;
import com.mitano.m2m.activity.gold.GoldProductSpecialActivity;
import com.mitano.m2m.activity.gold.GoldSearchActivity;
import com.mitano.m2m.activity.gold.SignGiftActivity;
import com.mitano.m2m.activity.home.CardLogCatActivity;
import com.mitano.m2m.activity.home.GuidanceActivity;
import com.mitano.m2m.activity.home.LookUpActivity;
import com.mitano.m2m.activity.livestream.CreateLivestreamActivity;
import com.mitano.m2m.activity.livestream.LivePlayRecordActivity;
import com.mitano.m2m.activity.livestream.LiveStreamActivity;
import com.mitano.m2m.activity.livestream.LivestreamRoomActivity;
import com.mitano.m2m.activity.livestream.LivestreamRoomDetailActivity;
import com.mitano.m2m.activity.livestream.segments.RecommendGoodsFragment;
import com.mitano.m2m.activity.login.BindLoginActivity;
import com.mitano.m2m.activity.login.BindPhoneNextActivity;
import com.mitano.m2m.activity.login.LoginActivity;
import com.mitano.m2m.activity.login.LoginBindActivity;
import com.mitano.m2m.activity.map.AMapActivity;
import com.mitano.m2m.activity.meal.AllMealActivity;
import com.mitano.m2m.activity.meal.AllMealDetailActivity;
import com.mitano.m2m.activity.meal.CardCurrentPlanActivity;
import com.mitano.m2m.activity.member.BigCouponActivity;
import com.mitano.m2m.activity.member.ChangeNewActivity;
import com.mitano.m2m.activity.member.GoldGivenActivity;
import com.mitano.m2m.activity.member.GoldToCashActivity;
import com.mitano.m2m.activity.member.MemberExchangeActivity;
import com.mitano.m2m.activity.member.MemberGetFlowActivity;
import com.mitano.m2m.activity.member.MemberOrderDetailActivity;
import com.mitano.m2m.activity.member.OpenMemberActivity;
import com.mitano.m2m.activity.member.OpenMemberRecordActivity;
import com.mitano.m2m.activity.member.PhoneBillGiftActivity;
import com.mitano.m2m.activity.member.RechargeToGoldActivity;
import com.mitano.m2m.activity.member.SignRewardActivity;
import com.mitano.m2m.activity.member.TaskPackagesActivity;
import com.mitano.m2m.activity.member.XinXunGiftsActivity;
import com.mitano.m2m.activity.monitor.MonitorCallingActivity;
import com.mitano.m2m.activity.monitor.MonitorDeviceTypeActivity;
import com.mitano.m2m.activity.monitor.MonitorFriendSettingActivity;
import com.mitano.m2m.activity.monitor.MonitorPreviewVideoActivity;
import com.mitano.m2m.activity.monitor.MonitorShareActivity;
import com.mitano.m2m.activity.monitor.addDev.Monitor4gNetworkOneActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorAddDeviceFailActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorAddDeviceManuallyActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorAddDeviceSuccessActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorBluetoothSettingNetworkFourActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorBluetoothSettingNetworkOneActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorBluetoothSettingNetworkThreeActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorBluetoothSettingNetworkTwoActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorWiredNetworkActivity;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudOrderActivity;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudOrderListActivity;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudPlanDetailActivity;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudServeActivity;
import com.mitano.m2m.activity.monitor.cloud.MonitorPayCloudServeActivity;
import com.mitano.m2m.activity.monitor.playback.MonitorPlayBackActivity;
import com.mitano.m2m.activity.monitor.setting.MonitorAlarmActivity;
import com.mitano.m2m.activity.monitor.setting.MonitorChangeNetworkActivity;
import com.mitano.m2m.activity.monitor.setting.MonitorInfoActivity;
import com.mitano.m2m.activity.monitor.setting.MonitorSettingActivity;
import com.mitano.m2m.activity.monitor.setting.MonitorSettingItemActivity;
import com.mitano.m2m.activity.monitor.setting.MonitorSettingVideoCallActivity;
import com.mitano.m2m.activity.monitor.setting.MonitorSettingVideoCallItemActivity;
import com.mitano.m2m.activity.monitor.setting.MonitorVersionUpActivity;
import com.mitano.m2m.activity.monitor.setting.MonitorVideoActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveDetailActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveMealActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveMealDetailActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveNetActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveRealNameActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveRemoteActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceHomeActivity;
import com.mitano.m2m.activity.pay.PayCardActivity;
import com.mitano.m2m.activity.pay.PayDeviceFiveActivity;
import com.mitano.m2m.activity.pay.PayMemberActivity;
import com.mitano.m2m.activity.pay.PayRMBActivity;
import com.mitano.m2m.activity.pay.PayResultActivity;
import com.mitano.m2m.activity.redPacket.PlanRedPackActivity;
import com.mitano.m2m.activity.redPacket.RedPacketActivity;
import com.mitano.m2m.activity.redPacket.WithdrawalAccountActivity;
import com.mitano.m2m.activity.setting.SettingActivity;
import com.mitano.m2m.activity.setting.SettingNotificationActivity;
import com.mitano.m2m.activity.user.BindSocialInfoActivity;
import com.mitano.m2m.activity.user.UnsubscribeActivity;
import com.mitano.m2m.activity.user.UserGiftsActivity;
import com.mitano.m2m.activity.user.UserInfoActivity;
import com.mitano.m2m.activity.watch.BloodOxygenActivity;
import com.mitano.m2m.activity.watch.BloodPressureActivity;
import com.mitano.m2m.activity.watch.EcgActivity;
import com.mitano.m2m.activity.watch.EcgDetailActivity;
import com.mitano.m2m.activity.watch.HeartLateActivity;
import com.mitano.m2m.activity.watch.PressureActivity;
import com.mitano.m2m.activity.watch.SearchWatchDeviceActivity;
import com.mitano.m2m.activity.watch.SleepActivity;
import com.mitano.m2m.activity.watch.WatchDeviceActivity;
import com.mitano.m2m.utils.ARouterSerializer;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields, so all instances behave alike and nothing is kept between calls. The route data
 * exists only as the arguments written into the caller's map during loadInto.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * loadInto only adds to atlas. It never reads or clears the map, and the caller owns it. Because
   * put replaces on an equal key, any key already in atlas that matches one here ends up holding
   * this method's RouteMeta. A null atlas throws NullPointerException at the first put. In every
   * call, RouteMeta.build takes its arguments in this order: kind, destination class, path, group,
   * parameter map, priority, extra. Every entry passes the same -1 and Integer.MIN_VALUE for the
   * last two, so no route here differs from another in those fields.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter maps hold each injected field's name and its type code
    atlas.put("/app/AMap", RouteMeta.build(RouteType.ACTIVITY, AMapActivity.class, "/app/amap", "app", null, -1, Integer.MIN_VALUE));
    // Each parameter map is a new anonymous HashMap subclass, filled by put calls in its instance
    // initializer. No route shares a map object with another. Keys are plain strings and are
    // compared exactly, so video_id and videoId would be two unrelated entries.
    atlas.put("/app/BCVideo", RouteMeta.build(RouteType.ACTIVITY, BCVideoActivity.class, "/app/bcvideo", "app", new HashMap<String, Integer>() {{put("video_id", 3); }}, -1, Integer.MIN_VALUE));
    // price has code 7 here, but /app/payMember gives price code 8. The same key name therefore
    // does not fix a type code. Each map describes only its own destination's fields, so read a
    // code from the route in question and not from a sibling.
    atlas.put("/app/BCVideoPay", RouteMeta.build(RouteType.ACTIVITY, BCVideoPayActivity.class, "/app/bcvideopay", "app", new HashMap<String, Integer>() {{put("orderSn", 8); put("price", 7); put("goodsInfo", 8); }}, -1, Integer.MIN_VALUE));
    // The pair mCConfiguration with code 10 and isMember with code 0 also appears on ChangeNew,
    // GoldToCash, PhoneBillGift, RechargeToGold, SignReward and XinXunGifts. This route adds
    // memberEquityData, also with code 10.
    atlas.put("/app/BigCoupon", RouteMeta.build(RouteType.ACTIVITY, BigCouponActivity.class, "/app/bigcoupon", "app", new HashMap<String, Integer>() {{put("mCConfiguration", 10); put("isMember", 0); put("memberEquityData", 10); }}, -1, Integer.MIN_VALUE));
    // The key /app/BindPhone resolves to BindLoginActivity. The key /app/bind resolves to
    // LoginBindActivity and lists the same six keys with the same codes. Pick the route by its key
    // string here, not by how the class names read.
    atlas.put("/app/BindPhone", RouteMeta.build(RouteType.ACTIVITY, BindLoginActivity.class, "/app/bindphone", "app", new HashMap<String, Integer>() {{put("unionid", 8); put("gender", 3); put("openid", 8); put("nickname", 8); put("from", 8); put("avatar", 8); }}, -1, Integer.MIN_VALUE));
    // This map holds BindPhone's six keys plus phone. All keys use code 8 except gender, which
    // uses 3, as it does on /app/BindPhone and /app/bind.
    atlas.put("/app/BindPhoneNext", RouteMeta.build(RouteType.ACTIVITY, BindPhoneNextActivity.class, "/app/bindphonenext", "app", new HashMap<String, Integer>() {{put("unionid", 8); put("gender", 3); put("phone", 8); put("openid", 8); put("nickname", 8); put("from", 8); put("avatar", 8); }}, -1, Integer.MIN_VALUE));
    // dateString with code 8 is the only parameter on six routes: BloodOxygen, BloodPressure, Ecg,
    // HeartLate, Pressure and Sleep. Their parameter maps are therefore identical.
    atlas.put("/app/BloodOxygen", RouteMeta.build(RouteType.ACTIVITY, BloodOxygenActivity.class, "/app/bloodoxygen", "app", new HashMap<String, Integer>() {{put("dateString", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/BloodPressure", RouteMeta.build(RouteType.ACTIVITY, BloodPressureActivity.class, "/app/bloodpressure", "app", new HashMap<String, Integer>() {{put("dateString", 8); }}, -1, Integer.MIN_VALUE));
    // /app/Brokerage resolves to RedPacketActivity. The key /app/RedPacket resolves to
    // PlanRedPackActivity instead, so a search by class name finds the route under Brokerage.
    atlas.put("/app/Brokerage", RouteMeta.build(RouteType.ACTIVITY, RedPacketActivity.class, "/app/brokerage", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/CardLogCat", RouteMeta.build(RouteType.ACTIVITY, CardLogCatActivity.class, "/app/cardlogcat", "app", null, -1, Integer.MIN_VALUE));
    // cardAuth carries code 10 in every route of this table that lists it, from CardVirtualNumber
    // through payResult.
    atlas.put("/app/CardVirtualNumber", RouteMeta.build(RouteType.ACTIVITY, CardVirtualNumberActivity.class, "/app/cardvirtualnumber", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); }}, -1, Integer.MIN_VALUE));
    // Two keys use code 3 (isWhiteDel and source), and msisdn uses code 8. The codes follow this
    // destination's own fields, not the order of the keys.
    atlas.put("/app/CardWhite", RouteMeta.build(RouteType.ACTIVITY, CardWhiteActivity.class, "/app/cardwhite", "app", new HashMap<String, Integer>() {{put("isWhiteDel", 3); put("source", 3); put("msisdn", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ChangeNew", RouteMeta.build(RouteType.ACTIVITY, ChangeNewActivity.class, "/app/changenew", "app", new HashMap<String, Integer>() {{put("mCConfiguration", 10); put("isMember", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ConnectionSpeed", RouteMeta.build(RouteType.ACTIVITY, ConnectionSpeedActivity.class, "/app/connectionspeed", "app", new HashMap<String, Integer>() {{put("task_id", 3); }}, -1, Integer.MIN_VALUE));
    // A route with no parameters passes null, not an empty HashMap, as its map. Every other
    // parameterless entry in this table does the same.
    atlas.put("/app/DeepSeek", RouteMeta.build(RouteType.ACTIVITY, DeepSeekActivity.class, "/app/deepseek", "app", null, -1, Integer.MIN_VALUE));
    // The four-key shape cardAuth, rechargeFlag, deviceData plus an identifier also appears on
    // deviceTwo and deviceXinXun. Those two use device_num where this route uses imei, both with
    // code 8.
    atlas.put("/app/DeviceFive", RouteMeta.build(RouteType.ACTIVITY, DeviceFiveActivity.class, "/app/devicefive", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("rechargeFlag", 0); put("deviceData", 10); put("imei", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/DeviceFiveMeal", RouteMeta.build(RouteType.ACTIVITY, DeviceFiveMealActivity.class, "/app/devicefivemeal", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("imei", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/DeviceFiveMealDetail", RouteMeta.build(RouteType.ACTIVITY, DeviceFiveMealDetailActivity.class, "/app/devicefivemealdetail", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("mealDetail", 10); put("imei", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/DeviceFiveNet", RouteMeta.build(RouteType.ACTIVITY, DeviceFiveNetActivity.class, "/app/devicefivenet", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("imei", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // /app/DeviceFivePay resolves to DeviceFiveDetailActivity. The parameter key refrush is
    // matched exactly as written.
    atlas.put("/app/DeviceFivePay", RouteMeta.build(RouteType.ACTIVITY, DeviceFiveDetailActivity.class, "/app/devicefivepay", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("imei", 8); put("refrush", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/DeviceFiveRealName", RouteMeta.build(RouteType.ACTIVITY, DeviceFiveRealNameActivity.class, "/app/devicefiverealname", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("imei", 8); }}, -1, Integer.MIN_VALUE));
    // imei alone, with code 8, is this route's only parameter. imei carries code 8 on every route
    // that lists it, including all medicine-store routes that take it.
    atlas.put("/app/DeviceFiveRemote", RouteMeta.build(RouteType.ACTIVITY, DeviceFiveRemoteActivity.class, "/app/devicefiveremote", "app", new HashMap<String, Integer>() {{put("imei", 8); }}, -1, Integer.MIN_VALUE));
    // This route lists homeDeviceData rather than the deviceData key used by DeviceFive, device,
    // deviceTwo and deviceXinXun. A caller passing deviceData here supplies a key that is not in
    // this map.
    atlas.put("/app/DeviceHome", RouteMeta.build(RouteType.ACTIVITY, DeviceHomeActivity.class, "/app/devicehome", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("imei", 8); put("homeDeviceData", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/Ecg", RouteMeta.build(RouteType.ACTIVITY, EcgActivity.class, "/app/ecg", "app", new HashMap<String, Integer>() {{put("dateString", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/EcgDetail", RouteMeta.build(RouteType.ACTIVITY, EcgDetailActivity.class, "/app/ecgdetail", "app", new HashMap<String, Integer>() {{put("data", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/FeedbackApplyCommodity", RouteMeta.build(RouteType.ACTIVITY, FeedbackApplyCommodityActivity.class, "/app/feedbackapplycommodity", "app", new HashMap<String, Integer>() {{put("feedbackData", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/FeedbackCommodity", RouteMeta.build(RouteType.ACTIVITY, FeedbackCommodityActivity.class, "/app/feedbackcommodity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/FeedbackTestingIndex", RouteMeta.build(RouteType.ACTIVITY, FeedbackTestingIndexActivity.class, "/app/feedbacktestingindex", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/FeedbackTestingStatus", RouteMeta.build(RouteType.ACTIVITY, FeedbackTestingStatusActivity.class, "/app/feedbacktestingstatus", "app", new HashMap<String, Integer>() {{put("num", 8); }}, -1, Integer.MIN_VALUE));
    // categoryId carries code 3 on GoldChangeDev, GoldProductList and GoldProductSpecial.
    // GoldProductList also takes title with code 8.
    atlas.put("/app/GoldChangeDev", RouteMeta.build(RouteType.ACTIVITY, GoldChangeDevActivity.class, "/app/goldchangedev", "app", new HashMap<String, Integer>() {{put("categoryId", 3); }}, -1, Integer.MIN_VALUE));
    // The key /app/GoldChangeDevNex resolves to GoldChangeDevNextActivity, and its stored path is
    // /app/goldchangedevnex. Callers must use the key exactly as written here for the lookup to
    // succeed.
    atlas.put("/app/GoldChangeDevNex", RouteMeta.build(RouteType.ACTIVITY, GoldChangeDevNextActivity.class, "/app/goldchangedevnex", "app", new HashMap<String, Integer>() {{put("goldDetailsData", 10); put("spcInfo", 8); }}, -1, Integer.MIN_VALUE));
    // GoldGiven lists isMembers, while the sibling member routes list isMember. Keys are compared
    // exactly, so the two spellings do not match each other.
    atlas.put("/app/GoldGiven", RouteMeta.build(RouteType.ACTIVITY, GoldGivenActivity.class, "/app/goldgiven", "app", new HashMap<String, Integer>() {{put("gold", 3); put("phone", 8); put("mCConfiguration", 10); put("isMembers", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/GoldProductList", RouteMeta.build(RouteType.ACTIVITY, GoldProductListActivity.class, "/app/goldproductlist", "app", new HashMap<String, Integer>() {{put("title", 8); put("categoryId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/GoldProductSpecial", RouteMeta.build(RouteType.ACTIVITY, GoldProductSpecialActivity.class, "/app/goldproductspecial", "app", new HashMap<String, Integer>() {{put("categoryId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/GoldToCash", RouteMeta.build(RouteType.ACTIVITY, GoldToCashActivity.class, "/app/goldtocash", "app", new HashMap<String, Integer>() {{put("mCConfiguration", 10); put("isMember", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/Guidance", RouteMeta.build(RouteType.ACTIVITY, GuidanceActivity.class, "/app/guidance", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HeartLate", RouteMeta.build(RouteType.ACTIVITY, HeartLateActivity.class, "/app/heartlate", "app", new HashMap<String, Integer>() {{put("dateString", 8); }}, -1, Integer.MIN_VALUE));
    // Code 11 appears only on the livestream routes: roomInfo here and on livestreamRoom and
    // livestreamRoomDetail, role on livestreamRoom, and recommendGoods on the fragment route.
    atlas.put("/app/LivePlayRecord", RouteMeta.build(RouteType.ACTIVITY, LivePlayRecordActivity.class, "/app/liveplayrecord", "app", new HashMap<String, Integer>() {{put("roomInfo", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/LookUp", RouteMeta.build(RouteType.ACTIVITY, LookUpActivity.class, "/app/lookup", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MemberExchange", RouteMeta.build(RouteType.ACTIVITY, MemberExchangeActivity.class, "/app/memberexchange", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MemberGetFlow", RouteMeta.build(RouteType.ACTIVITY, MemberGetFlowActivity.class, "/app/membergetflow", "app", null, -1, Integer.MIN_VALUE));
    // item with code 10 is also the single key of /app/MonitorCloudServe. MonitorFriendSetting
    // pairs it with deviceName.
    atlas.put("/app/MemberOrderDetail", RouteMeta.build(RouteType.ACTIVITY, MemberOrderDetailActivity.class, "/app/memberorderdetail", "app", new HashMap<String, Integer>() {{put("item", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/Monitor4gNetworkOne", RouteMeta.build(RouteType.ACTIVITY, Monitor4gNetworkOneActivity.class, "/app/monitor4gnetworkone", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorAddDeviceFail", RouteMeta.build(RouteType.ACTIVITY, MonitorAddDeviceFailActivity.class, "/app/monitoradddevicefail", "app", new HashMap<String, Integer>() {{put("msg", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorAddDeviceManually", RouteMeta.build(RouteType.ACTIVITY, MonitorAddDeviceManuallyActivity.class, "/app/monitoradddevicemanually", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorAddDeviceSuccess", RouteMeta.build(RouteType.ACTIVITY, MonitorAddDeviceSuccessActivity.class, "/app/monitoradddevicesuccess", "app", new HashMap<String, Integer>() {{put("deviceName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorAlarm", RouteMeta.build(RouteType.ACTIVITY, MonitorAlarmActivity.class, "/app/monitoralarm", "app", null, -1, Integer.MIN_VALUE));
    // Of the four Bluetooth network steps One through Four, only One declares a parameter (net,
    // code 3). The other three pass null.
    atlas.put("/app/MonitorBluetoothSettingNetworkFour", RouteMeta.build(RouteType.ACTIVITY, MonitorBluetoothSettingNetworkFourActivity.class, "/app/monitorbluetoothsettingnetworkfour", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorBluetoothSettingNetworkOne", RouteMeta.build(RouteType.ACTIVITY, MonitorBluetoothSettingNetworkOneActivity.class, "/app/monitorbluetoothsettingnetworkone", "app", new HashMap<String, Integer>() {{put("net", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorBluetoothSettingNetworkThree", RouteMeta.build(RouteType.ACTIVITY, MonitorBluetoothSettingNetworkThreeActivity.class, "/app/monitorbluetoothsettingnetworkthree", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorBluetoothSettingNetworkTwo", RouteMeta.build(RouteType.ACTIVITY, MonitorBluetoothSettingNetworkTwoActivity.class, "/app/monitorbluetoothsettingnetworktwo", "app", null, -1, Integer.MIN_VALUE));
    // MonitorCalling takes five keys. call uses code 3, and deviceType, monitorNickname,
    // KJPushName and url use code 8. KJPushName must keep its mixed case to match.
    atlas.put("/app/MonitorCalling", RouteMeta.build(RouteType.ACTIVITY, MonitorCallingActivity.class, "/app/monitorcalling", "app", new HashMap<String, Integer>() {{put("call", 3); put("deviceType", 8); put("monitorNickname", 8); put("KJPushName", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // deviceName carries code 8 on every route that lists it, across the monitor screens and
    // payResult.
    atlas.put("/app/MonitorChangeNetwork", RouteMeta.build(RouteType.ACTIVITY, MonitorChangeNetworkActivity.class, "/app/monitorchangenetwork", "app", new HashMap<String, Integer>() {{put("deviceName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorCloudOrder", RouteMeta.build(RouteType.ACTIVITY, MonitorCloudOrderActivity.class, "/app/monitorcloudorder", "app", new HashMap<String, Integer>() {{put("data", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorCloudOrderList", RouteMeta.build(RouteType.ACTIVITY, MonitorCloudOrderListActivity.class, "/app/monitorcloudorderlist", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorCloudPlanDetail", RouteMeta.build(RouteType.ACTIVITY, MonitorCloudPlanDetailActivity.class, "/app/monitorcloudplandetail", "app", new HashMap<String, Integer>() {{put("cloudServeData", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorCloudServe", RouteMeta.build(RouteType.ACTIVITY, MonitorCloudServeActivity.class, "/app/monitorcloudserve", "app", new HashMap<String, Integer>() {{put("item", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorDeviceType", RouteMeta.build(RouteType.ACTIVITY, MonitorDeviceTypeActivity.class, "/app/monitordevicetype", "app", new HashMap<String, Integer>() {{put("productId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorFriendSetting", RouteMeta.build(RouteType.ACTIVITY, MonitorFriendSettingActivity.class, "/app/monitorfriendsetting", "app", new HashMap<String, Integer>() {{put("item", 10); put("deviceName", 8); }}, -1, Integer.MIN_VALUE));
    // deviceInfo carries code 10 on MonitorInfo, MonitorPlayBack, MonitorSetting,
    // MonitorSettingItem and MonitorVideo.
    atlas.put("/app/MonitorInfo", RouteMeta.build(RouteType.ACTIVITY, MonitorInfoActivity.class, "/app/monitorinfo", "app", new HashMap<String, Integer>() {{put("deviceInfo", 10); put("ipcVersion", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorPayCloudServe", RouteMeta.build(RouteType.ACTIVITY, MonitorPayCloudServeActivity.class, "/app/monitorpaycloudserve", "app", new HashMap<String, Integer>() {{put("deviceName", 8); }}, -1, Integer.MIN_VALUE));
    // startAt and endAt are the only keys in this table with code 4. playUrl uses 8 and deviceInfo
    // uses 10.
    atlas.put("/app/MonitorPlayBack", RouteMeta.build(RouteType.ACTIVITY, MonitorPlayBackActivity.class, "/app/monitorplayback", "app", new HashMap<String, Integer>() {{put("endAt", 4); put("deviceInfo", 10); put("startAt", 4); put("playUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorPreviewVideo", RouteMeta.build(RouteType.ACTIVITY, MonitorPreviewVideoActivity.class, "/app/monitorpreviewvideo", "app", new HashMap<String, Integer>() {{put("deviceType", 8); put("monitorNickname", 8); put("deviceName", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // MonitorSetting and MonitorVideo list exactly the same two keys with the same codes,
    // monitorSdCardData and deviceInfo, both code 10.
    atlas.put("/app/MonitorSetting", RouteMeta.build(RouteType.ACTIVITY, MonitorSettingActivity.class, "/app/monitorsetting", "app", new HashMap<String, Integer>() {{put("monitorSdCardData", 10); put("deviceInfo", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorSettingItem", RouteMeta.build(RouteType.ACTIVITY, MonitorSettingItemActivity.class, "/app/monitorsettingitem", "app", new HashMap<String, Integer>() {{put("dataList", 10); put("deviceInfo", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorSettingVideoCall", RouteMeta.build(RouteType.ACTIVITY, MonitorSettingVideoCallActivity.class, "/app/monitorsettingvideocall", "app", new HashMap<String, Integer>() {{put("dataList", 10); put("deviceName", 8); }}, -1, Integer.MIN_VALUE));
    // type has code 8 here, but code 3 on DeviceFiveNet, add_address and address. A caller
    // supplying type must match the code listed for the route it targets.
    atlas.put("/app/MonitorSettingVideoCallItem", RouteMeta.build(RouteType.ACTIVITY, MonitorSettingVideoCallItemActivity.class, "/app/monitorsettingvideocallitem", "app", new HashMap<String, Integer>() {{put("itemUserId", 8); put("title", 8); put("type", 8); put("deviceName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorShare", RouteMeta.build(RouteType.ACTIVITY, MonitorShareActivity.class, "/app/monitorshare", "app", new HashMap<String, Integer>() {{put("deviceName", 8); }}, -1, Integer.MIN_VALUE));
    // nowUp with code 0 sits beside deviceName and ipcVersion with code 8. ipcVersion is also
    // listed with code 8 on MonitorInfo.
    atlas.put("/app/MonitorVersionUp", RouteMeta.build(RouteType.ACTIVITY, MonitorVersionUpActivity.class, "/app/monitorversionup", "app", new HashMap<String, Integer>() {{put("nowUp", 0); put("deviceName", 8); put("ipcVersion", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorVideo", RouteMeta.build(RouteType.ACTIVITY, MonitorVideoActivity.class, "/app/monitorvideo", "app", new HashMap<String, Integer>() {{put("monitorSdCardData", 10); put("deviceInfo", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MonitorWiredNetwork", RouteMeta.build(RouteType.ACTIVITY, MonitorWiredNetworkActivity.class, "/app/monitorwirednetwork", "app", null, -1, Integer.MIN_VALUE));
    // setMeal and band with code 10 also appear on /app/payCARD. This route adds imei and amountNo
    // with code 8.
    atlas.put("/app/PayDeviceFive", RouteMeta.build(RouteType.ACTIVITY, PayDeviceFiveActivity.class, "/app/paydevicefive", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("setMeal", 10); put("imei", 8); put("band", 10); put("amountNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/PhoneBillGift", RouteMeta.build(RouteType.ACTIVITY, PhoneBillGiftActivity.class, "/app/phonebillgift", "app", new HashMap<String, Integer>() {{put("mCConfiguration", 10); put("isMember", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/Pressure", RouteMeta.build(RouteType.ACTIVITY, PressureActivity.class, "/app/pressure", "app", new HashMap<String, Integer>() {{put("dateString", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/RechargeToGold", RouteMeta.build(RouteType.ACTIVITY, RechargeToGoldActivity.class, "/app/rechargetogold", "app", new HashMap<String, Integer>() {{put("mCConfiguration", 10); put("isMember", 0); }}, -1, Integer.MIN_VALUE));
    // The key /app/RedPacket resolves to PlanRedPackActivity, not RedPacketActivity, which sits
    // under /app/Brokerage.
    atlas.put("/app/RedPacket", RouteMeta.build(RouteType.ACTIVITY, PlanRedPackActivity.class, "/app/redpacket", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SchemeFilter", RouteMeta.build(RouteType.ACTIVITY, SchemeFilterActivity.class, "/app/schemefilter", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SearchWatchDevice", RouteMeta.build(RouteType.ACTIVITY, SearchWatchDeviceActivity.class, "/app/searchwatchdevice", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SettingNotification", RouteMeta.build(RouteType.ACTIVITY, SettingNotificationActivity.class, "/app/settingnotification", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SignReward", RouteMeta.build(RouteType.ACTIVITY, SignRewardActivity.class, "/app/signreward", "app", new HashMap<String, Integer>() {{put("mCConfiguration", 10); put("isMember", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/Sleep", RouteMeta.build(RouteType.ACTIVITY, SleepActivity.class, "/app/sleep", "app", new HashMap<String, Integer>() {{put("dateString", 8); }}, -1, Integer.MIN_VALUE));
    // isToMain with code 0 is Splash's only parameter.
    atlas.put("/app/Splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splash", "app", new HashMap<String, Integer>() {{put("isToMain", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/TaskPackages", RouteMeta.build(RouteType.ACTIVITY, TaskPackagesActivity.class, "/app/taskpackages", "app", new HashMap<String, Integer>() {{put("user_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/UserGifts", RouteMeta.build(RouteType.ACTIVITY, UserGiftsActivity.class, "/app/usergifts", "app", null, -1, Integer.MIN_VALUE));
    // gold carries code 3 and user_id carries code 8 in every route of this table that lists them,
    // here and on gold, goldProduct, signGift and the other user screens.
    atlas.put("/app/UserOrder", RouteMeta.build(RouteType.ACTIVITY, UserOrderActivity.class, "/app/userorder", "app", new HashMap<String, Integer>() {{put("gold", 3); put("user_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/WatchDevice", RouteMeta.build(RouteType.ACTIVITY, WatchDeviceActivity.class, "/app/watchdevice", "app", new HashMap<String, Integer>() {{put("imageUrl", 8); put("device", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/WithdrawalAccount", RouteMeta.build(RouteType.ACTIVITY, WithdrawalAccountActivity.class, "/app/withdrawalaccount", "app", new HashMap<String, Integer>() {{put("pfName", 8); put("pfNum", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/XinXunGifts", RouteMeta.build(RouteType.ACTIVITY, XinXunGiftsActivity.class, "/app/xinxungifts", "app", new HashMap<String, Integer>() {{put("mCConfiguration", 10); put("isMember", 0); }}, -1, Integer.MIN_VALUE));
    // Keys starting with a lowercase letter follow all the uppercase ones because the puts run in
    // character-code order. The order has no effect on lookups, since keys here are distinct.
    atlas.put("/app/aboutUs", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/app/aboutus", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/account", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/app/account", "app", null, -1, Integer.MIN_VALUE));
    // is_defaulted has code 0 here and code 3 on /app/editAddress. The two screens declare it with
    // different codes.
    atlas.put("/app/add_address", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/app/add_address", "app", new HashMap<String, Integer>() {{put("is_defaulted", 0); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/address", RouteMeta.build(RouteType.ACTIVITY, AddressBookActivity.class, "/app/address", "app", new HashMap<String, Integer>() {{put("isRefresh", 0); put("type", 3); put("isChooseAddress", 0); }}, -1, Integer.MIN_VALUE));
    // payType carries code 9 on allMeal, allMealDetail, current_plans and payResult. /app/payCARD
    // lists payType2 with code 9 instead.
    atlas.put("/app/allMeal", RouteMeta.build(RouteType.ACTIVITY, AllMealActivity.class, "/app/allmeal", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("payType", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/allMealDetail", RouteMeta.build(RouteType.ACTIVITY, AllMealDetailActivity.class, "/app/allmealdetail", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("mealDetail", 10); put("payType", 9); }}, -1, Integer.MIN_VALUE));
    // /app/bind resolves to LoginBindActivity, while /app/BindPhone resolves to BindLoginActivity.
    // Both list the same six keys.
    atlas.put("/app/bind", RouteMeta.build(RouteType.ACTIVITY, LoginBindActivity.class, "/app/bind", "app", new HashMap<String, Integer>() {{put("unionid", 8); put("gender", 3); put("openid", 8); put("nickname", 8); put("from", 8); put("avatar", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/cardInvoice", RouteMeta.build(RouteType.ACTIVITY, CardInvoiceActivity.class, "/app/cardinvoice", "app", new HashMap<String, Integer>() {{put("no", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/cardStock", RouteMeta.build(RouteType.ACTIVITY, CardStockActivity.class, "/app/cardstock", "app", new HashMap<String, Integer>() {{put("user_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/createLivestream", RouteMeta.build(RouteType.ACTIVITY, CreateLivestreamActivity.class, "/app/createlivestream", "app", null, -1, Integer.MIN_VALUE));
    // The key keeps its underscore in the stored path /app/current_plans, and it resolves to
    // CardCurrentPlanActivity.
    atlas.put("/app/current_plans", RouteMeta.build(RouteType.ACTIVITY, CardCurrentPlanActivity.class, "/app/current_plans", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("payType", 9); put("setMeal", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/device", RouteMeta.build(RouteType.ACTIVITY, DeviceActivity.class, "/app/device", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("deviceData", 10); }}, -1, Integer.MIN_VALUE));
    // /app/devicePay resolves to DeviceDetailActivity, and /app/pay resolves to
    // CardDetailActivity. Both take only cardAuth with code 10.
    atlas.put("/app/devicePay", RouteMeta.build(RouteType.ACTIVITY, DeviceDetailActivity.class, "/app/devicepay", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/deviceTwo", RouteMeta.build(RouteType.ACTIVITY, DeviceTwoActivity.class, "/app/devicetwo", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("rechargeFlag", 0); put("deviceData", 10); put("device_num", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/deviceXinXun", RouteMeta.build(RouteType.ACTIVITY, DeviceXinXunActivity.class, "/app/devicexinxun", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("rechargeFlag", 0); put("deviceData", 10); put("device_num", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/editAddress", RouteMeta.build(RouteType.ACTIVITY, EditAddressActivity.class, "/app/editaddress", "app", new HashMap<String, Integer>() {{put("userAllAddressData", 10); put("is_defaulted", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/gold", RouteMeta.build(RouteType.ACTIVITY, GoldActivity.class, "/app/gold", "app", new HashMap<String, Integer>() {{put("gold", 3); put("user_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/goldChange", RouteMeta.build(RouteType.ACTIVITY, GoldChangeActivity.class, "/app/goldchange", "app", new HashMap<String, Integer>() {{put("user_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/goldOrder", RouteMeta.build(RouteType.ACTIVITY, GoldOrderActivity.class, "/app/goldorder", "app", new HashMap<String, Integer>() {{put("spcInfo", 8); put("goldDetailsData", 10); put("day_count", 3); }}, -1, Integer.MIN_VALUE));
    // goldProduct takes six keys: gold, goods_id and inviter with code 3, and gift_no, activityUrl
    // and text with code 8.
    atlas.put("/app/goldProduct", RouteMeta.build(RouteType.ACTIVITY, GoldProductActivity.class, "/app/goldproduct", "app", new HashMap<String, Integer>() {{put("gold", 3); put("gift_no", 8); put("activityUrl", 8); put("goods_id", 3); put("inviter", 3); put("text", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/goldSearch", RouteMeta.build(RouteType.ACTIVITY, GoldSearchActivity.class, "/app/goldsearch", "app", new HashMap<String, Integer>() {{put("user_id", 8); }}, -1, Integer.MIN_VALUE));
    // This is the table's only RouteType.PROVIDER entry. A lookup of /app/jackson yields an
    // ARouterSerializer object rather than launching a screen.
    atlas.put("/app/jackson", RouteMeta.build(RouteType.PROVIDER, ARouterSerializer.class, "/app/jackson", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/livestream", RouteMeta.build(RouteType.ACTIVITY, LiveStreamActivity.class, "/app/livestream", "app", null, -1, Integer.MIN_VALUE));
    // role and roomInfo both use code 11, which among all routes here appears only on livestream
    // entries.
    atlas.put("/app/livestreamRoom", RouteMeta.build(RouteType.ACTIVITY, LivestreamRoomActivity.class, "/app/livestreamroom", "app", new HashMap<String, Integer>() {{put("role", 11); put("roomInfo", 11); }}, -1, Integer.MIN_VALUE));
    // This is the table's only RouteType.FRAGMENT entry. Its key has an extra path segment, yet
    // the group argument is still "app", like every other entry, and the stored path is the
    // lowercase /app/livestreamroom/recommendgoods.
    atlas.put("/app/livestreamRoom/recommendGoods", RouteMeta.build(RouteType.FRAGMENT, RecommendGoodsFragment.class, "/app/livestreamroom/recommendgoods", "app", new HashMap<String, Integer>() {{put("recommendGoods", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/livestreamRoomDetail", RouteMeta.build(RouteType.ACTIVITY, LivestreamRoomDetailActivity.class, "/app/livestreamroomdetail", "app", new HashMap<String, Integer>() {{put("roomInfo", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, Integer.MIN_VALUE));
    // index with code 3 is MainActivity's only parameter.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", new HashMap<String, Integer>() {{put("index", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/openMember", RouteMeta.build(RouteType.ACTIVITY, OpenMemberActivity.class, "/app/openmember", "app", null, -1, Integer.MIN_VALUE));
    // Five keys: memberCardNo, memberStartAt, memberEndAt and user_id use code 8, and isMember
    // uses code 0, as it does on every route that lists isMember.
    atlas.put("/app/openMemberRecord", RouteMeta.build(RouteType.ACTIVITY, OpenMemberRecordActivity.class, "/app/openmemberrecord", "app", new HashMap<String, Integer>() {{put("user_id", 8); put("memberCardNo", 8); put("memberEndAt", 8); put("isMember", 0); put("memberStartAt", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/pay", RouteMeta.build(RouteType.ACTIVITY, CardDetailActivity.class, "/app/pay", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); }}, -1, Integer.MIN_VALUE));
    // The key /app/payCARD has the stored path /app/paycard. Lookups must use the mixed-case key
    // exactly, because map keys are compared with equals.
    atlas.put("/app/payCARD", RouteMeta.build(RouteType.ACTIVITY, PayCardActivity.class, "/app/paycard", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("payType2", 9); put("isXinXun", 0); put("setMeal", 10); put("band", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/payMember", RouteMeta.build(RouteType.ACTIVITY, PayMemberActivity.class, "/app/paymember", "app", new HashMap<String, Integer>() {{put("user_id", 8); put("price", 8); }}, -1, Integer.MIN_VALUE));
    // payRMB takes seven keys. address_id, count and discountGold use code 3, discount uses code
    // 7, iccid and spcInfo use code 8, and goldDetailsData uses code 10.
    atlas.put("/app/payRMB", RouteMeta.build(RouteType.ACTIVITY, PayRMBActivity.class, "/app/payrmb", "app", new HashMap<String, Integer>() {{put("iccid", 8); put("goldDetailsData", 10); put("spcInfo", 8); put("address_id", 3); put("count", 3); put("discount", 7); put("discountGold", 3); }}, -1, Integer.MIN_VALUE));
    // payResult has the largest parameter map here, with ten keys. It combines cardAuth, payType
    // and identifier keys with five flags (isXinXun, isDeviceFive, isGold, isMember and
    // isPayResult), each with code 0.
    atlas.put("/app/payResult", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/app/payresult", "app", new HashMap<String, Integer>() {{put("cardAuth", 10); put("iccid", 8); put("payType", 9); put("isXinXun", 0); put("isDeviceFive", 0); put("isGold", 0); put("imei", 8); put("isMember", 0); put("deviceName", 8); put("isPayResult", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/prizeUsed", RouteMeta.build(RouteType.ACTIVITY, PrizeUsedActivity.class, "/app/prizeused", "app", new HashMap<String, Integer>() {{put("userPrizeData", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/scanIccid", RouteMeta.build(RouteType.ACTIVITY, ScanIccidActivity.class, "/app/scaniccid", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/serviceQrcode", RouteMeta.build(RouteType.ACTIVITY, ServiceQrcodeActivity.class, "/app/serviceqrcode", "app", new HashMap<String, Integer>() {{put("dataList", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/serviceSwitch", RouteMeta.build(RouteType.ACTIVITY, ServiceSwitchActivity.class, "/app/serviceswitch", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/setting", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/signGift", RouteMeta.build(RouteType.ACTIVITY, SignGiftActivity.class, "/app/signgift", "app", new HashMap<String, Integer>() {{put("continuous_sign_day", 3); put("gold", 3); put("user_id", 8); }}, -1, Integer.MIN_VALUE));
    // The key /app/social_account resolves to BindSocialInfoActivity and keeps its underscore in
    // the stored path.
    atlas.put("/app/social_account", RouteMeta.build(RouteType.ACTIVITY, BindSocialInfoActivity.class, "/app/social_account", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/unsubscribe", RouteMeta.build(RouteType.ACTIVITY, UnsubscribeActivity.class, "/app/unsubscribe", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/userInfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/app/userinfo", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/userMsg", RouteMeta.build(RouteType.ACTIVITY, UserMsgActivity.class, "/app/usermsg", "app", new HashMap<String, Integer>() {{put("user_id", 8); put("user_name", 8); }}, -1, Integer.MIN_VALUE));
    // web takes titleName and url with code 8 and shareInfoData with code 10.
    atlas.put("/app/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/web", "app", new HashMap<String, Integer>() {{put("titleName", 8); put("shareInfoData", 10); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // the medicine-cabinet screens
    atlas.put("/app/MedicineStoreBinding", RouteMeta.build(RouteType.ACTIVITY, com.mitano.m2m.activity.medicineStore.MedicineStoreBindingActivity.class, "/app/medicinestorebinding", "app", null, -1, Integer.MIN_VALUE));
    // The medicine-store destinations are written as fully qualified class names because their
    // package is not imported. These entries follow the character-code-ordered block instead of
    // being placed within it, which does not affect lookups.
    atlas.put("/app/MedicineStoreBindingNext", RouteMeta.build(RouteType.ACTIVITY, com.mitano.m2m.activity.medicineStore.MedicineStoreBindingNextActivity.class, "/app/medicinestorebindingnext", "app", new HashMap<String, Integer>() {{put("imei", 8); }}, -1, Integer.MIN_VALUE));
    // /app/MedicineStoreIndex resolves to the class MedicineStoreIndex in the medicineStore
    // package. It takes only imei with code 8.
    atlas.put("/app/MedicineStoreIndex", RouteMeta.build(RouteType.ACTIVITY, com.mitano.m2m.activity.medicineStore.MedicineStoreIndex.class, "/app/medicinestoreindex", "app", new HashMap<String, Integer>() {{put("imei", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MedicineStoreSetting", RouteMeta.build(RouteType.ACTIVITY, com.mitano.m2m.activity.medicineStore.MedicineStoreSettingActivity.class, "/app/medicinestoresetting", "app", new HashMap<String, Integer>() {{put("imei", 8); }}, -1, Integer.MIN_VALUE));
    // DevInfo takes three keys, name, imei and phone, all with code 8.
    atlas.put("/app/MedicineStoreDevInfo", RouteMeta.build(RouteType.ACTIVITY, com.mitano.m2m.activity.medicineStore.MedicineStoreDevInfoActivity.class, "/app/medicinestoredevinfo", "app", new HashMap<String, Integer>() {{put("name", 8); put("imei", 8); put("phone", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MedicineStoreAddressBook", RouteMeta.build(RouteType.ACTIVITY, com.mitano.m2m.activity.medicineStore.MedicineStoreAddressBookActivity.class, "/app/medicinestoreaddressbook", "app", new HashMap<String, Integer>() {{put("imei", 8); }}, -1, Integer.MIN_VALUE));
    // manger uses code 9, linkManList uses code 8, position uses code 3 and imei uses code 8.
    // manger also appears with code 9 on /app/MedicineStoreAdminEdit.
    atlas.put("/app/MedicineStoreAddressBookAdd", RouteMeta.build(RouteType.ACTIVITY, com.mitano.m2m.activity.medicineStore.MedicineStoreAddressBookAddActivity.class, "/app/medicinestoreaddressbookadd", "app", new HashMap<String, Integer>() {{put("manger", 9); put("linkManList", 8); put("position", 3); put("imei", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MedicineStoreAdmin", RouteMeta.build(RouteType.ACTIVITY, com.mitano.m2m.activity.medicineStore.MedicineStoreAdminActivity.class, "/app/medicinestoreadmin", "app", new HashMap<String, Integer>() {{put("imei", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MedicineStoreAdminEdit", RouteMeta.build(RouteType.ACTIVITY, com.mitano.m2m.activity.medicineStore.MedicineStoreAdminEditActivity.class, "/app/medicinestoreadminedit", "app", new HashMap<String, Integer>() {{put("manger", 9); put("imei", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MedicineStoreAdminInvite", RouteMeta.build(RouteType.ACTIVITY, com.mitano.m2m.activity.medicineStore.MedicineStoreAdminInviteActivity.class, "/app/medicinestoreadmininvite", "app", new HashMap<String, Integer>() {{put("imei", 8); }}, -1, Integer.MIN_VALUE));
    // Roil passes null and takes no parameters. Among the medicine-store routes, it and
    // MedicineStoreBinding are the only two without imei.
    atlas.put("/app/MedicineStoreRoil", RouteMeta.build(RouteType.ACTIVITY, com.mitano.m2m.activity.medicineStore.MedicineStoreRoilActivity.class, "/app/medicinestoreroil", "app", null, -1, Integer.MIN_VALUE));
  }
}

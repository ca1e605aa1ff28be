/*
 * Holds the route paths the app navigates by and wraps ARouter navigation to them. Every path
 * constant is a plain string under the /app/ prefix. ARouter takes the route group from the first
 * path segment and looks the full path up as an exact string, so changing a value's spelling or
 * case changes which page it reaches. The four routeToNative overloads all end in one ARouter
 * call: the String forms turn text into a Uri through BaseUtils and pass it to the matching Uri
 * form, which builds a postcard and navigates from the given Context. ARouter must be initialised
 * before any of them runs.
 */
package com.mitano.m2m.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public class ARouterManager {
    /**
     * Constant names do not always match their values in case or wording, e.g. PAYCARD is
     * "/app/payCARD" and CURRENTPLANS is "/app/current_plans", so pass the constant itself rather
     * than a string built from its name.
     */
    public static final String DIALOGPAY = "/app/payDialog";

    public static final String BIND = "/app/bind";
    public static final String DEVICE = "/app/device";
    public static final String DEVICEPAY = "/app/devicePay";
    public static final String DEVICEINPUT = "/app/deviceInput";
    public static final String DEVICETWO = "/app/deviceTwo";
    public static final String SETTING = "/app/setting";
    public static final String USERMSG = "/app/userMsg";
    public static final String ABOUTUS = "/app/aboutUs";
    public static final String UNSUBSCRIBEACTIVITY = "/app/unsubscribe";
    public static final String ACCOUTER = "/app/account";


    public static final String WEB = "/app/web";
    public static final String GoldGiven = "/app/GoldGiven";

    public static final String PAY = "/app/pay";

    public static final String comfirPay = "/app/confirmPay";
    public static final String CARDSTOCK = "/app/cardStock";
    public static final String SIGNGIFT = "/app/signGift";
    public static final String MemberOrderDetail = "/app/MemberOrderDetail";
    public static final String DeviceHome = "/app/DeviceHome";
    public static final String userInfo = "/app/userInfo";
    public static final String ALLMEAL = "/app/allMeal";
    public static final String ALLMEALDETAIL = "/app/allMealDetail";
    public static final String PAYRESULT = "/app/payResult";
    public static final String SERVICESWITCH = "/app/serviceSwitch";
    public static final String GAMESEARCH = "/app/gameSearch";
    public static final String PAYRMB = "/app/payRMB";
    public static final String SchemeFilter = "/app/SchemeFilter";
    public static final String DeviceFive = "/app/DeviceFive";
    public static final String DeviceFiveNet = "/app/DeviceFiveNet";//五代流量池设备专用
    public static final String DeviceFiveMeal = "/app/DeviceFiveMeal";//五代设备流量套餐
    public static final String DeviceFiveMealDetail = "/app/DeviceFiveMealDetail";//五代设备流量套餐详情
    public static final String DeviceFiveRealName = "/app/DeviceFiveRealName";//五代设备实名认证
    public static final String DeviceFivePay = "/app/DeviceFivePay";//五代设备支付界面
    public static final String PayDeviceFive = "/app/PayDeviceFive";//五代设备支付
    public static final String DeviceFiveRemote = "/app/DeviceFiveRemote";
    public static final String CardLogCat = "/app/CardLogCat";
    public static final String Login = "/app/login";
    public static final String CARDINVOICE = "/app/cardInvoice";
    public static final String CURRENTPLANS = "/app/current_plans";
    public static final String TaskPackages = "/app/TaskPackages";//搜索任务包
    public static final String ConnectionSpeed = "/app/ConnectionSpeed";//连接速度
    public static final String Guidance = "/app/Guidance";
    public static final String WithdrawalAccount = "/app/WithdrawalAccount";//提现账户
    public static final String RedPacket = "/app/RedPacket";
    public static final String BindPhone = "/app/BindPhone";//绑定手机号
    public static final String BindPhoneNext = "/app/BindPhoneNext";//绑定手机号下一步
    public static final String LookUp = "/app/LookUp";//查询
    public static final String OPENMEMBER = "/app/openMember";
    public static final String GOLD = "/app/gold";
    public static final String GOLDPRODUCT = "/app/goldProduct";
    public static final String GOLDVALUED = "/app/goldValued";
    public static final String GOLDSEARCH = "/app/goldSearch";
    public static final String GOLDCHANGE = "/app/goldChange";
    public static final String GOLDORDER = "/app/goldOrder";
    public static final String PAYCARD = "/app/payCARD";
    public static final String PRIZEUSED = "/app/prizeUsed";
    public static final String SOCIAL_ACCOUNT = "/app/social_account";

    public static final String CardWhite = "/app/CardWhite";
    public static final String ADDRESSBOOK="/app/address";
    public static final String EDITADDRESS = "/app/editAddress";
    public static final String PayMember = "/app/payMember";//购买包月卡
    public static final String addAddress = "/app/add_address";
    public static final String SERVICEQRCODE="/app/serviceQrcode";
    public static final String DEVICEXINXUN = "/app/deviceXinXun";
    public static final String OpenMemberRecord = "/app/openMemberRecord";//购买微商包月卡记录
    public static final String Splash = "/app/Splash";
    public static final String Main = "/app/main";//主页
    public static final String scanIccid = "/app/scanIccid";
    public static final String UserOrder = "/app/UserOrder";

    /**
     * Text form of the Uri overload below: parsing is left to BaseUtils.parseUriWithTryCatch, and
     * its result goes straight to routeToNative(Context, Uri).
     */
    public static void routeToNative(Context context, String url) {
        Uri uri = BaseUtils.INSTANCE.parseUriWithTryCatch(url);
        routeToNative(context, uri);
    }

    /**
     * Same as the text overload above, but the parsed Uri and the Bundle are forwarded together to
     * routeToNative(Context, Uri, Bundle).
     */
    public static void routeToNative(Context context, String url, Bundle bundle) {
        Uri uri = BaseUtils.INSTANCE.parseUriWithTryCatch(url);
        routeToNative(context, uri, bundle);
    }
    public static void routeToNative(Context context, Uri uri) {


        // build(uri) takes the group from the path's first segment, so a Uri with path
        // /app/setting is looked up as /app/setting in group app; navigation(context) then starts
        // the target from this Context.
        ARouter.getInstance().build(uri).navigation(context);
    }

    public static void routeToNative(Context context, Uri uri, Bundle bundle) {


        // with(bundle) attaches the Bundle as the postcard's extras before navigating, so the
        // target receives its keys as launch arguments; the Uri overload above sends none.
        ARouter.getInstance().build(uri).with(bundle).navigation(context);
    }
}

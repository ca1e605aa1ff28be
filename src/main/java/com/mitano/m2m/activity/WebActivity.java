/*
 * Shows a web page inside the app, reached through the /app/web route, with its url, title and
 * optional share data taken from the intent. onCreate sets the title in init and then either loads
 * the page directly through initWebView or, for the two recharge addresses, fetches a login token
 * first and loads only after that succeeds. The web view client hands payment, shopping and some
 * outside hosts to other apps. FileChooserClient tracks progress and runs image or file uploads
 * using request codes 10086 (camera permission) and 10010 (chooser result). JsBridge gives page
 * scripts the stored token and native routing, gated on the host of the page last started, which
 * onPageStarted stores in pageUrl.
 */
package com.mitano.m2m.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.R;
import com.mitano.m2m.databinding.ActivityWebBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.ShareInfoData;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.MWaitDialog;
import com.mitano.m2m.utils.SPUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registered under /app/web, the same path that start and startWithShare build, so both launchers
 * and ARouter URIs open this screen.
 */
@Route(path = "/app/web")
public class WebActivity extends BaseActivity {
    /**
     * Cleared at the end of every onPageFinished; fetchTokenAndLoad reads it to choose between
     * loading url and reloading.
     */
    private boolean firstLoad = true;
    /**
     * Set in onCreate only for the two exact recharge addresses; it changes the title, the
     * behavior of the title-bar back item, and whether a token is fetched before loading.
     */
    private boolean isRechargeMode = false;
    private boolean hasLoaded = false;

    /**
     * Starts as an empty string, but onCreate overwrites it with the raw intent extra, which is
     * null when the key is absent.
     */
    @Autowired
    String url = "";
    @Autowired
    String titleName;
    /**
     * Non-null only when the screen was launched through startWithShare; it decides whether init
     * shows the share icon and whether shareToWeChat does anything.
     */
    @Autowired(name = "shareInfoData")
    ShareInfoData shareInfo;
    /**
     * Read from the countDown extra in onCreate, defaulting to 0 when the key is absent.
     */
    int countDown;

    /**
     * Opens this screen without share data, so no share icon appears in the title bar.
     */
    public static void start(String url, String titleName) {
        ARouter.getInstance().build("/app/web")
                .withString("url", url)
                .withString("titleName", titleName)
                .navigation();
    }

    public static void startWithShare(String url, String titleName, ShareInfoData shareInfoData) {
        ARouter.getInstance().build("/app/web")
                .withString("url", url)
                .withString("titleName", titleName)
                .withParcelable("shareInfoData", shareInfoData)
                .navigation();
    }

    /**
     * Fixed page addresses used by callers and by init. init matches most of them exactly to pick
     * a title, but invoiceUrl by containment, so an invoice address with an added query string
     * still gets the invoice title.
     */
    public static String customerServiceUrl = "https://ykf-webchat.yuntongxun.com/wapchat.html?accessId=YOUR_YUNTONGXUN_ACCESS_ID&fromUrl=&urlTitle=";
    public static String comboRefundRuleUrl = "http://www.cardsite.example/refundRule.html";
    public static String partnerRefundRuleUrl = "http://www.cardsite.example/refundRule_partner.html";
    public static String couponExchangeUrl = "https://card.couponsite.example/weixin/coupon/index";
    public static String invoiceUrl = "https://cardserver.mainsite.example/weixin/card/card_invoice";


            public static String eqInvoiceUrl = "https://eq.mainsite.example/card/card_invoice";
        public static String eqBaseUrl = "http://eq.mainsite.example";
        public static String cardBaseUrl = "http://card.cardsite.example";
    public static String goldRuleUrl = "http://www.cardsite.example/goldRule.html";
    public static String redPacketRuleUrl = "http://www.cardsite.example/redPacketRule.html";
    public static String customerServicePageUrl = "http://www.cardsite.example/keFu.html";
    public static String memberCenterRuleUrl = "http://www.cardsite.example/memberCenterRule.html";
    public static String memberRuleUrl = "http://www.cardsite.example/memberRule.html";
    public static String memberServerPolicyUrl = "http://www.cardsite.example/memberServerPolicy.html";
    public static String userServiceAgreementUrl = "https://www.mainsite.example/userServiceSecond.html";
    public static String privacyPolicyUrl = "https://www.mainsite.example/privacyPolicy_2022_1_17.html";
    public static String commonProblemUrl = "https://cardserver.mainsite.example/weixin/question/commonProblem";
    public static String realNameTutorialUrl = "https://mp.weixin.qq.com/s/Zkk0orpNPf_VEFAZhcTkHg";
    public static String rechargeOrderUrl = "https://cardserver.mainsite.example/weixin/userCenter/rechargeOrder";
    public static String eqReplacementUrl = "https://cardserver.mainsite.example/weixin/question/eqReplaceMent";

    public static String moorChatUrl = "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_7MOOR_ACCESS_ID&fromUrl=&urlTitle=";

    // the app's own hosts and their subdomains: only their pages get the token and app routes from the bridge
    private static final String[] trustedHosts = {"mainsite.example", "cardsite.example", "couponsite.example", "cardserver.example", "eqserver.example"};

    /**
     * Inflated in onCreate before the early return, so onDestroy can still reach binding.webView
     * when no url was given.
     */
    ActivityWebBinding binding;
    private WebSettings webSettings;
    /**
     * Created in onCreate before initWebView registers it as jsInterface; registering it any
     * earlier would pass null.
     */
    private JsBridge jsBridge;
    /**
     * Volatile because it is written in onPageStarted and read by bridge calls, which the web view
     * may dispatch on another thread.
     */
    private volatile String pageUrl;

    /**
     * Title choice depends on order: the fixed pages come first, then recharge mode, then the
     * refund, coupon and invoice pages. Anything else falls back to titleName, which can be null.
     */
    private void init() {
        if (url.equals(userServiceAgreementUrl)) {
            binding.tbView.setTitleText("用户服务协议");
        } else if (url.equals(privacyPolicyUrl)){
            binding.tbView.setTitleText("隐私政策");
        } else if (url.equals(commonProblemUrl)) {
            binding.tbView.setTitleText("常见问题");
        } else if (url.equals(realNameTutorialUrl)) {
            binding.tbView.setTitleText("实名教程");
        } else if (url.equals(goldRuleUrl)) {
            binding.tbView.setTitleText("金币使用规则");
        } else if (url.equals(rechargeOrderUrl)) {
            binding.tbView.setTitleText("申请退款");
        } else if (url.equals(eqReplacementUrl)) {
            binding.tbView.setTitleText("换卡申请");
        } else if (isRechargeMode) { // 先判断是否在充值，再判断是否套餐退款
            binding.tbView.setTitleText("充值中心");
        } else if (url.equals(comboRefundRuleUrl)) {
            binding.tbView.setTitleText("套餐退款协议");
        } else if (url.equals(couponExchangeUrl)) {
            binding.tbView.setTitleText("卡券兑换");
        } else if (url.contains(invoiceUrl)) {
            binding.tbView.setTitleText("开具发票");
        } else {
            binding.tbView.setTitleText(titleName);
        }
        // The left image acts as a reload button; it starts hidden, and page callbacks show it
        // only when the web view has history to go back to.
        binding.tbView.setVisibilityLeftImage(View.GONE);
        // This callback runs onTitleBackClick, which steps back through web history only in
        // recharge mode and otherwise closes the screen.
        binding.tbView.setItemOnClickCallBack(() -> {
            onTitleBackClick();
        });
        binding.tbView.setItemLeftImageOnClickCallBack(() -> {
            reloadPage();
        });
        // The share icon is set only when share data arrived, but the right-image callback below
        // is attached either way; shareToWeChat ignores clicks when there is no share data.
        if (shareInfo != null){
            Drawable shareImg = getResources().getDrawable(R.drawable.title_bar_share_icon);
            binding.tbView.setRightImage(shareImg);
        }
        binding.tbView.setItemRightImageOnClickCallBack(() -> {
            shareToWeChat();
        });
    }

    public static void openTaobao(Activity activity, String orderInfo) {
        try {
            String taobaoUrl = orderInfo.replace("https://" ,"taobao://");

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(taobaoUrl));
            activity.startActivity(intent);
        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * 初始化webView相关设置
     */

    private void initWebView() {
        MWaitDialog.INSTANCE.show(this, "加载中");
        webSettings = binding.webView.getSettings();
        // Registers the bridge under the name jsInterface before any page loads, so scripts on the
        // very first page can call it.
        binding.webView.addJavascriptInterface(jsBridge,"jsInterface");

        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        String userAgent = webSettings.getUserAgentString();
        // The appended markers let server pages recognize this container from its user-agent
        // string.
        userAgent += ";ylkids_android;app_charge";
        webSettings.setUserAgentString(userAgent);
        binding.webView.requestFocus();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //支持js自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);//启用地理定位
        webSettings.setDatabaseEnabled(true);
        // The database and app cache share one directory under the app's cache folder.
        String dir = getApplicationContext().
                getCacheDir().getAbsolutePath() + "/webcache";
        //设置应用缓存路径
        webSettings.setAppCachePath(dir);
        //设置数据库路径
        webSettings.setDatabasePath(dir);
        //开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);//设置支持JS存储
        webSettings.setMediaPlaybackRequiresUserGesture(false);//设置媒体的播放是否需要用户手动操作
        webSettings.setPluginsEnabled(true);//设置是否支持插件，false表示不支持

        // Hardware back goes through web history first; returning false when there is none lets
        // the key event reach the activity and its onBackPressed.
        binding.webView.setOnKeyListener(new View.OnKeyListener() {

            @Override

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)

                        && binding.webView.canGoBack()) {

                    binding.webView.goBack(); // goBack()表示返回WebView的上一页面

                    return true;

                }
                return false;
            }

        });
        binding.webView.setWebViewClient(new WebViewClient() {
                String refererUrl = "http://mainsite.example";
                @Override
                public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                    super.onPageStarted(webView, url, favicon);
                    // Recorded as each page starts, so isTrustedPage judges bridge calls by the
                    // page now loading, redirects included.
                    pageUrl = url;
                }

                @Override
                public void onPageFinished(WebView webView, String url) {
                    // Once the web view is back on the starting url, its history is wiped, so back
                    // from here leaves the screen. For example, after going A to B and back to A,
                    // canGoBack is false and the reload icon hides.
                    if (WebActivity.this.url.equals(webView.getUrl())){
                        webView.clearHistory();
                    }
                    if (webView.canGoBack()) {
                        binding.tbView.setVisibilityLeftImage(View.VISIBLE);
                    } else {
                        binding.tbView.setVisibilityLeftImage(View.GONE);
                    }
                    firstLoad = false;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        String url) {
                    Log.d(TAG, "url: " + url);
                    // Payment pages are loaded again in this web view with a fixed Referer header;
                    // returning true stops the default load, which would not send that header.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://mainsite.example");
                    this.refererUrl = url;
                    if (url.contains("wx.tenpay")) {
                        view.loadUrl(url, extraHeaders);
                        return true;
                    } else if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
                        } catch (Exception e) {
                            MessageDialog.build()
                                    .setTitle("提示")
                                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                                    .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                                    .setCancelButton("取消")
                                    .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#999999")))
                                    .setOkButton("立即安装", new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog dialog, View v) {
                                            Uri uri = Uri.parse("https://d.alipay.com");//启动支付用的uri地址
                                            Intent uriIntent = new Intent(Intent.ACTION_VIEW, uri);//启动uri
                                            startActivity(uriIntent);
                                            return false;
                                        }
                                    })
                                    .show();
                        }
                        return true;
                    } else if (url.contains("h5.m.taobao.com")) {
                        if (WebActivity.isPackageInstalled(WebActivity.this, "com.taobao.taobao")) {
                            String taobaoUrl = url.replace("https://" ,"taobao://");
                            openTaobao(WebActivity.this, taobaoUrl);
                        } else {
                            MessageDialog.build()
                                    .setTitle("提示")
                                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                                    .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                                    .setCancelButton("取消")
                                    .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#999999")))
                                    .setOkButton("立即安装", new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog dialog, View v) {
                                            Uri uri = Uri.parse("https://d.alipay.com");//启动支付用的uri地址
                                            Intent uriIntent = new Intent(Intent.ACTION_VIEW, uri);//启动uri
                                            startActivity(uriIntent);
                                            return false;
                                        }
                                    })
                                    .show();
                        }
                        return true;
                    } else if (url.contains("rnr.10646.") || url.contains("chinamobile.com") || url.contains("smz.cmcc-cs") || url.contains("cq.10086.cn")) {
                        Uri uri = Uri.parse(url);
                        Intent uriIntent = new Intent(Intent.ACTION_VIEW, uri);//启动uri
                        startActivity(uriIntent);
                        return true;
                    } else {
                        Log.d(TAG, "儿童: " + url);
                        return false;
                    }
                }
            }
        );

        // One FileChooserClient instance serves as the chrome client, so progress, quota and
        // uploads all go through the object that onRequestPermissionsResult and onActivityResult
        // also read.
        binding.webView.setWebChromeClient(fileChooserClient);

        // In recharge mode, fetchTokenAndLoad calls this method and then issues its own load or
        // reload after this load has started.
        binding.webView.loadUrl(url);
    }

    /**
     * 判断应用是否已安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            installed = false;
        } else {
            installed = true;
        }
        return installed;

    }

    /**
     * Only recharge mode walks web history. There, onBackPressed is this class's override, which
     * finishes because canGoBack was just false.
     */
    private void onTitleBackClick(){
        if (isRechargeMode) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                onBackPressed();
            }
        } else {
            finish();
        }

    }

    /**
     * Loads the starting url again instead of calling reload, so the user returns to the first
     * page from wherever they navigated; onPageFinished then clears the history.
     */
    private void reloadPage() {
        binding.webView.loadUrl(this.url);
    }

    private void shareToWeChat(){
        if (shareInfo != null){
            Global.INSTANCE.shareToWeiXin(shareInfo.getIcon(), shareInfo.getUrl(), shareInfo.getName(), shareInfo.getContent());
        }
    }

    /**
     * 充值获取token
     */
    private void fetchTokenAndLoad() {
        // Bound to the activity lifecycle and run on the schedulers that applySchedulers chooses.
        // The web view is set up only after a token arrives, so on failure no page loads at all.
        ApiServiceManager.getSharedInstance().getUcService().getLoginToken()
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showLongToast("token请求失败");
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        // Success is judged by the text form of the result data being non-empty.
                        if (!TextUtils.isEmpty(result.getData().toString())) {
                            result.setLoginToken();
                            initWebView();
                            // firstLoad stays true until a page finishes, so url is loaded again
                            // while the page from initWebView has not finished, and reloaded once
                            // it has.
                            if (isFirstLoad()) {
                                binding.webView.loadUrl(url);
                            }else {
                                binding.webView.reload();
                            }
                        }else {
                            // Error 11002 opens the login route; any other error only shows a
                            // toast.
                            if (result.getError() == 11002) {
                                routeToNative("/app/login");
                            }else {
                                ToastUtils.showLongToast("token请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * Also the fallback when the key listener or onTitleBackClick finds no web history.
     */
    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Requested with code 10086 from onShowFileChooser; the answer comes back through
     * onRequestPermissionsResult.
     */
    String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Injection fills url, titleName and shareInfo, but the lines below read url and titleName
        // straight from the intent again.
        ARouter.getInstance().inject(this);

        jsBridge = new JsBridge();
        url = getIntent().getStringExtra("url");
        // With no url, init and initWebView are skipped, leaving only the inflated layout on
        // screen.
        if (!BaseUtils.INSTANCE.notEmpty(url)) {
            return;
        }
        titleName = getIntent().getStringExtra("titleName");
        countDown = getIntent().getIntExtra("countDown", 0);
        // Only these two exact strings turn on recharge mode; any difference, such as a query
        // string or a missing trailing slash on the first, leaves it off.
        if (url.equals("http://recharge.mainsite.example/youku/index") || url.equals("http://recharge.mainsite.example/")){
            isRechargeMode = true;
        }
        // init runs before loading in both modes, so the title is set even while the token request
        // is pending.
        init();
        if (isRechargeMode) {
            fetchTokenAndLoad();
        }else {
            initWebView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.webView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Finishes an upload that onShowFileChooser paused for the camera permission. If the
     * permission was granted, it calls onShowFileChooser again with the saved view, callback and
     * params; that call passes the check and opens the chooser.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 10086:{
                if (fileChooserClient != null){
                    if (ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                        fileChooserClient.onShowFileChooser(fileChooserClient.webView, fileChooserClient.uploadCallbacks,fileChooserClient.fileChooserParams);
                    } else if (fileChooserClient.uploadCallbacks != null) {
                        fileChooserClient.uploadCallbacks.onReceiveValue(null);
                        fileChooserClient.uploadCallbacks = null;
                    }
                    // The saved view and params are cleared in both cases. After a grant,
                    // uploadCallbacks stays set because the chooser result still needs it.
                    fileChooserClient.webView = null;
                    fileChooserClient.fileChooserParams = null;
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10010 is the chooser result. uploadCallback is checked first, so a pending
        // openFileChooser request takes priority over onShowFileChooser.
        if (requestCode == 10010) {
            if (fileChooserClient.uploadCallback != null) {
                FileChooserClient.dispatchSingleResult(fileChooserClient,resultCode, data);
            } else if (fileChooserClient.uploadCallbacks != null) {
                FileChooserClient.dispatchMultiResult(fileChooserClient,resultCode,data);
            } else {
                ToastUtils.showLongToast("发生错误");
            }

            // Both callbacks are cleared afterward so the next chooser starts with nothing
            // pending.
            fileChooserClient.uploadCallback = null;
            fileChooserClient.uploadCallbacks = null;
        } else if (requestCode == 10011) {
            binding.webView.loadUrl(url);
        }
    }

    private boolean isFirstLoad() {
        return firstLoad;
    }

    /**
     * Compares the host of pageUrl with each entry, either exactly or as a subdomain. For example,
     * shop.cardsite.example ends with .cardsite.example and passes, while xcardsite.example fails
     * because the dot is required. A null pageUrl, as before any page starts, or a URI without a
     * host gives false.
     */
    private boolean isTrustedPage() {
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        if (host != null) {
            for (String trusted : trustedHosts) {
                if (host.equals(trusted) || host.endsWith("." + trusted)) {
                    return true;
                }
            }
        }
        return false;
    }

    public class JsBridge{
        @JavascriptInterface
        public String GetToken(){
            if (!isTrustedPage()) {
                return "";
            }
            return SPUtils.INSTANCE.getString("token", "111");
        }

        @JavascriptInterface
        public void tokenTnvalid(){
            Global.INSTANCE.setToken("");
            routeToNative("/app/login");
        }

        @JavascriptInterface
        public void gotoUrl(String url){
            if (!isTrustedPage()) {
                return;
            }
            Uri uri = Uri.parse(url);
            ARouter.getInstance().build(uri).navigation(WebActivity.this, 10011);
        }

        @JavascriptInterface
        public void gotoTaoBao(String token){
            Log.d(TAG, "gotoTaoBao: " + isAppInstalled(WebActivity.this, "com.taobao.taobao"));
            if (!isAppInstalled(WebActivity.this, "com.taobao.taobao")) {
                MessageDialog.build()
                        .setTitle("温馨提示")
                        .setMessage("请下载淘宝APP！")
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                        .setOkButton("确定", new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                return false;
                            }
                        })
                        .show();
            }
        }

        @JavascriptInterface
        public void gotoUnicom(String token, String gh, String url){
            Log.d(TAG, "gotoUnicom: " + token + url);
            IWXAPI api = WXAPIFactory.createWXAPI(WebActivity.this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = gh; // 填小程序原始id
            req.path = url;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }
    }
    /**
     * Scans the full installed-package list for an exact package-name match; a null list gives
     * false.
     */
    public boolean isAppInstalled(Context context,String packageName){
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从installedPackages中将包名字逐一取出，压入packageNames list中
        if(installedPackages != null){
            for(int i = 0; i < installedPackages.size(); i++){
                packageNames.add(installedPackages.get(i).packageName);
            }
        }
        return packageNames.contains(packageName);// 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Created with this activity when the field initializes; initWebView installs it as the chrome
     * client.
     */
    public FileChooserClient fileChooserClient = new FileChooserClient(this);

    /**
     * Two callback fields serve two upload entry points: uploadCallback receives a single Uri from
     * openFileChooser, and uploadCallbacks receives a Uri array from onShowFileChooser. Both use
     * request code 10010, and onActivityResult picks a handler by which field is set.
     */
    public class FileChooserClient extends WebChromeClient {

        public ValueCallback uploadCallback;
        public ValueCallback uploadCallbacks;
        public WebView webView;
        public FileChooserParams fileChooserParams;
        private Uri cameraImageUri;
        Activity activity;

        public FileChooserClient(Activity context) {
            activity = context;
        }


        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants a fixed quota of 5 * 1024 * 1024 = 5,242,880 bytes, whatever size the page
            // estimates.
            quotaUpdater.updateQuota(5 * 1024 * 1024);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            // At 100, WaitDialog is dismissed, the bar hides and the reload icon follows
            // canGoBack; below 100, the bar shows the current percentage.
            if (i == 100) {
                WaitDialog.dismiss();
                binding.progressbar.setVisibility(View.GONE);
                binding.progressbar.setProgress(i);
                Log.e(TAG, "onProgressChanged: "+i );
                if (webView.canGoBack()) {
                    binding.tbView.setVisibilityLeftImage(View.VISIBLE);
                } else {
                    binding.tbView.setVisibilityLeftImage(View.GONE);
                }
            } else {
                Log.e(TAG, "onProgressChanged: "+i );
                binding.progressbar.setProgress(i);
                binding.progressbar.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback filePathCallbacks,
                                         FileChooserParams fileChooserParams) {
            // Saved before the permission check so that onRequestPermissionsResult can call this
            // method again with the same arguments.
            this.webView = webView;
            this.fileChooserParams = fileChooserParams;
            this.uploadCallbacks = filePathCallbacks;
            if (ContextCompat.checkSelfPermission(WebActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED){
                Log.d(TAG, "onShowFileChooser: ");
                PopNotification.show("相机权限使用说明","本应用需要获取‘相机’权限，获取后,上传图片功能等功能才能正常使用")
                        .autoDismiss(8000);
                ActivityCompat.requestPermissions(WebActivity.this,cameraPermissions,10086);
                // Returning true keeps the page's callback pending while the permission dialog is
                // up; the page gets its answer later.
                return true;
            }
            String storageDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
            // 文件路径
            File path = new File(storageDirectory);
            if (!path.exists()) {
                path.mkdir();
            }

            // 拍摄图片的保存位置
            String fileName = "IMG_" + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            // The capture target is shared through the fileprovider2 authority, which
            // getUriForFile needs to find declared as a FileProvider.
            cameraImageUri = FileProvider.getUriForFile(getApplicationContext(),getPackageName() + ".fileprovider2",new File(storageDirectory + File.separator + fileName));

            // 调用相机拍照(自定义)
            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

            // 调用内容选择器(系统)
            final Intent fileIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The chooser offers the gallery picker with camera capture added as an extra option;
            // both paths return under request code 10010.
            final Intent chooser = Intent.createChooser(fileIntent, "Image Chooser");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[] { captureIntent });
            activity.startActivityForResult(chooser, 10010);
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback valueCallback,
                                    String acceptType, String capture) {
            // Accepts any file type; the result comes back through handleSingleResult.
            uploadCallback = valueCallback;
            Log.e(TAG, "openFileChooser: "+acceptType);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            activity.startActivityForResult(
                    Intent.createChooser(intent, "File Chooser"),
                    10010);
        }

        /**
         * Static entry points through which onActivityResult reaches the private handlers.
         */
        static void dispatchSingleResult(FileChooserClient thiz,int resultCode, Intent data) {
            thiz.handleSingleResult(resultCode, data);
        }

        static void dispatchMultiResult(FileChooserClient thiz,int resultCode, Intent data) {
            thiz.handleMultiResult(resultCode, data);
        }

        /**
         * With RESULT_OK, a gallery pick arrives as the intent's data. When the intent or its data
         * is missing, as with a camera capture written to EXTRA_OUTPUT, the prepared
         * cameraImageUri is sent instead. Any other result code sends null, which ends the page's
         * pending upload.
         */
        private void handleMultiResult(int resultCode, Intent intent) {
            Log.d(TAG, "返回调用方法--chooseAbove---" + resultCode);
            if (Activity.RESULT_OK == resultCode) {// 拍摄
                // Runs on every OK result, gallery picks included, always with the camera target
                // URI.
                scanMediaFile();
                if (null != intent) {
                    Uri result = intent.getData();
                    if (null != result) {
                        Uri[] results = new Uri[1];
                        results[0] = result;
                        Uri path = results[0];
                        Log.d(TAG, "系统返回URI：" + (path == null ? null : path.toString()));
                        uploadCallbacks.onReceiveValue(results);
                    } else {
                        uploadCallbacks.onReceiveValue(new Uri[]{cameraImageUri});
                    }
                } else {
                    Log.d(TAG, "自定义结果：" + cameraImageUri.toString());
                    uploadCallbacks.onReceiveValue(new Uri[]{cameraImageUri});
                }
            } else {
                uploadCallbacks.onReceiveValue(null);
            }
            uploadCallbacks = null;
        }

        /**
         * Follows the same flow as handleMultiResult but with a single Uri; an intent with no data
         * sends null here rather than the camera URI.
         */
        private void handleSingleResult(int resultCode, Intent intent) {
            if (RESULT_OK == resultCode) {// 拍摄
                scanMediaFile();
                if (null != intent) {
                    Uri result = intent.getData();
                    if (null != result) {
                        Log.d(TAG, "系统返回URI：" + (result == null ? null : result.toString()));
                        uploadCallback.onReceiveValue(result);
                    } else {
                        uploadCallback.onReceiveValue(null);
                    }
                } else {
                    Log.d(TAG, "自定义结果：" + cameraImageUri.toString());
                    uploadCallback.onReceiveValue(cameraImageUri);
                }
            } else {
                uploadCallback.onReceiveValue(null);
            }
            uploadCallback = null;
        }

        /**
         * Broadcasts a media-scanner request for the camera target so that a new photo is indexed.
         */
        private void scanMediaFile() {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(cameraImageUri);
            sendBroadcast(mediaScanIntent);
        }

    }
}

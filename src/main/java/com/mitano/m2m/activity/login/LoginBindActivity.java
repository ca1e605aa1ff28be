/*
 * Binds a phone number to an account after third-party login. The user enters a phone number and
 * asks for an SMS code, which starts a 60-second countdown on the code button. The bind call then
 * sends the phone, the code and the injected third-party fields to the server. On success it saves
 * the returned token, fetches the user info, stores it globally and routes to /app/main. Two back
 * presses within two seconds exit the whole app.
 */
package com.mitano.m2m.activity.login;





import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.GlobalApplication;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.SPUtils;
import com.mitano.m2m.utils.YongMengUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.DialogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

//绑定页面
@Route(path = "/app/bind")
public class LoginBindActivity extends BaseActivity implements View.OnClickListener, DialogUtils.OnDialogClick {

    // 第三方登录接口字段
    public static String unionId;
    /**
     * These static fields, with unionId above, are filled from the Intent extras by ARouter
     * injection in onCreate and sent unchanged to bindPhone. Because they are static, a value from
     * an earlier launch survives when the new Intent lacks that extra.
     */
    public static String openId;
    public static String nickname;
    public static int gender;
    public static String avatar;
    public static String source;

    Button loginButton, getCodeButton;
    EditText phoneInput, codeInput;
    private AppCompatCheckBox agreeCheckBox;
    /**
     * Starts at 0, so the first back press always exceeds the 2000 ms window and only shows the
     * toast.
     */
    private long lastBackPressTime;
    private IWXAPI wxApi;
    /**
     * Kept so that onDestroy can cancel the running countdown; each call to startCountdown
     * replaces it.
     */
    private CountDownTimer countDownTimer;

    //绑定手机号
    private void bindAccount(String phone, String code) {
        // bindPhone runs on the io thread. doOnNext handles its result on the main thread: it
        // saves the token or shows the server message. flatMap then switches back to io and calls
        // getUserInfo only when error is 0. bindToLifecycle ties the whole chain to this
        // activity's lifecycle.
        ApiServiceManager.getSharedInstance().getUcService().bindPhone(phone, code, source, unionId, nickname, gender, avatar)
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult response) {
                        if (response.getError() == 0) {
                            // commit writes the "basic" preferences synchronously, so the token is
                            // stored before getUserInfo is requested.
                            SharedPreferences.Editor editor = SPUtils.INSTANCE.getSP(LoginBindActivity.this, "basic").edit();
                            editor.putString("token", response.getData().toString());
                            editor.commit();   //提交修改
                            response.setLoginToken();
                        } else {
                            ToastUtils.showLongToast(response.getMsg());
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<HttpResult, ObservableSource<HttpResult<UserData>>>() {
                    //请求用户信息
                    @Override
                    public ObservableSource<HttpResult<UserData>> apply(HttpResult response) {
                        // An empty Observable completes the chain without reaching onNext, so a
                        // failed bind never navigates; its message was already shown in doOnNext.
                        if (response.getError() != 0) {
                            return Observable.empty();
                        }
                        return (ApiServiceManager.getSharedInstance()).getUcService().getUserInfo();  //请求用户
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    //登录成功
                    @Override
                    public void onNext(Object result) {
                        // The cast relies on flatMap emitting only getUserInfo results. The error
                        // code of the user-info response is not checked before its data is stored.
                        HttpResult<UserData> userResult = (HttpResult<UserData>) result;
                        Global.INSTANCE.setUserdata(userResult.getData());
                        SPUtils.INSTANCE.putInteger("isNewUser", 1);
                        SPUtils.INSTANCE.putBoolean("flagUse", false);
                        routeToNative("/app/main");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures in either request, or in the doOnNext step, all end here with
                        // the same generic message.
                        ToastUtils.showLongToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //验验手机号是否合法
    private boolean isValidPhone(String phone) {
        // For example, "13800138000" passes, "23800138000" fails because it does not start with 1,
        // and the 10-character "1380013800" fails on length. Only the length and the leading digit
        // are checked.
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || phone.indexOf("1") != 0) {
            ToastUtils.showLongToast("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    //倒计时
    private void startCountdown() {
        // The timer runs for 60000 ms and ticks every 1000 ms. With 45300 ms left, integer
        // division shows "45S重新获取". The button stays disabled on every tick, so a new code cannot
        // be requested until onFinish.
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                getCodeButton.setEnabled(false);
                getCodeButton.setText((millisUntilFinished / 1000) + "S重新获取");
            }

            public void onFinish() {
                // Restores the background that sendCode switched to pour_selector_on when the
                // code was sent.
                getCodeButton.setBackgroundResource(R.drawable.pour_selector);
                getCodeButton.setEnabled(true);
                getCodeButton.setText("再次获取");
            }
        }.start();
    }

    /**
     * Both dialog callbacks are empty implementations of DialogUtils.OnDialogClick.
     */
    @Override
    public void dialogData(Object data) {

    }

    @Override
    public void dialogViewClick(View view, Object data) {

    }

    /**
     * 退出应用程序
     */
    public void exit() {
        // If the first press is at time t, a second press at t+1500 gives 1500, which is not over
        // 2000, so the app exits. A second press at t+2500 shows the toast again and restarts the
        // window.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            ToastUtils.showLongToast("再按一次退出应用");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            ((GlobalApplication) getApplication()).exitApp();
            // After finish and exitApp, the process itself is ended.
            System.exit(0);
        }
    }

    /**
     * This must run after setContentView, because it looks up views in the inflated layout.
     */
    public void initView() {
        codeInput = findViewById(R.id.code);
        phoneInput = findViewById(R.id.phone);
        getCodeButton = findViewById(R.id.watchPour);
        loginButton = findViewById(R.id.loging);
        agreeCheckBox = findViewById(R.id.green_checkbox);
        getCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        findViewById(R.id.server_agree).setOnClickListener(this);
        findViewById(R.id.user_agree).setOnClickListener(this);
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        // The Intent is built on every click but is used only by the two agreement cases.
        Intent intent = new Intent(this, WebActivity.class);
        switch (v.getId()) {
            case R.id.loging:
                // Binding requires the agreement box to be checked. The event is recorded whenever
                // the box is checked, whether or not the phone is valid.
                if (agreeCheckBox.isChecked()) {
                    if (isValidPhone(phoneInput.getText().toString())) {
                        bindAccount(phoneInput.getText().toString(), codeInput.getText().toString());
                    }
                    YongMengUtils.INSTANCE.record(this, "1000002");
                } else {
                    ToastUtils.showLongToast("请先同意《用户服务协议》和《隐私保护政策》");
                }
                break;
            case R.id.watchPour:    //验证码
                // The event is recorded before validation, so invalid numbers are counted too.
                YongMengUtils.INSTANCE.record(this, "1000001");
                if (isValidPhone(phoneInput.getText().toString())) {
                    sendCode(phoneInput.getText().toString());
                }
                break;
            case R.id.server_agree://用户协议
                intent.putExtra("url", WebActivity.userServiceAgreementUrl);
                startActivity(intent);
                break;
            case R.id.user_agree://隐私政策
                intent.putExtra("url", WebActivity.privacyPolicyUrl);
                startActivity(intent);
                break;
            case R.id.wx_img://微信登录
                // Registers with the WeChat SDK and stops early if the client is not installed.
                // Otherwise it sends an auth request for the snsapi_userinfo scope and closes this
                // screen.
                wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
                wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils.showLongToast("您还未安装微信客户端！");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxApi.sendReq(req);
                finish();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void sendCode(String phone) {
        // On error 0 this starts the countdown and switches the button to its active background,
        // which onFinish later restores. It also moves the cursor to the code field. A non-zero
        // error only shows the server message, and the button stays usable.
        ApiServiceManager.getSharedInstance().getUcService().sendCode(phone)
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<HttpResult>(this, false) {
                    @Override
                    public void onNext(HttpResult response) {
                        if (response.getError() == 0) {
                            startCountdown();
                            getCodeButton.setBackgroundResource(R.drawable.pour_selector_on);
                            ToastUtils.showLongToast("验证码已发送,可能会有延时，\n请耐心等候");
                            codeInput.setFocusable(true);
                            codeInput.requestFocus();
                        } else {
                            ToastUtils.showLongToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }


    /**
     * Injection must come before anything reads the static fields, and initView must come after
     * setContentView.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_login);
        ARouter.getInstance().inject(this);
        initView();
        ImmersionBar.with(this).statusBarColor(R.color.white_text_fff5f5f5).init();
    }

    //返回键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns true, so it does not reach default handling. Only a back press that
        // is not a repeat counts toward exiting.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                exit();
            }
            // Returning true consumes every back event, including repeats, so the activity is
            // never closed by default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * onPause and onResume only call through to the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Null when no code was sent. Cancelling stops ticks from updating the button of a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}

/*
 * Runs the code-entry step of phone binding. It requests a verification code for the number it was
 * launched with, collects one digit in each of four boxes, and binds the account once the fourth
 * box is filled. onCreate injects the extras; init then sends the first code and wires a shared
 * watcher and key listener. A successful bindAccount stores the token, fetches the user profile
 * and routes to the main screen. countDownTimer is shared by runCountdown and onDestroy, so only
 * one resend countdown runs at a time.
 */
package com.mitano.m2m.activity.login;





import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.databinding.ActivityBindPhoneNextBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.SPUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.textfield.TextInputEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;

import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/app/BindPhoneNext")
public class BindPhoneNextActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shown by onPause when another app is on top and hidden by onStart when this app returns.
     */
    MessageDialog dialog;

    /**
     * An instance field that defaults to "". The header text and sendVerifyCode therefore get an
     * empty string rather than null when no phone extra arrives.
     */
    @Autowired
    String phone = "";
    /**
     * Static like the profile fields below. The injector writes them on the class, and bindAccount
     * reads them from there.
     */
    @Autowired
    public static String unionId;
    @Autowired
    public static String openId;
    @Autowired
    public static String nickname;
    @Autowired
    public static int gender;
    @Autowired
    public static String avatar;
    @Autowired
    public static String from;
    ActivityBindPhoneNextBinding binding;
    /**
     * Holds the running resend countdown, so a new countdown cancels the old one and onDestroy can
     * stop it.
     */
    CountDownTimer countDownTimer;
    private void init() {
        // The first code is requested as soon as the screen opens. The resend link calls the same
        // method.
        sendVerifyCode(phone);
        // All four boxes share one watcher and one key listener. Each decides what to do from
        // which box currently has focus.
        binding.input1.addTextChangedListener(codeWatcher);
        binding.input2.addTextChangedListener(codeWatcher);
        binding.input3.addTextChangedListener(codeWatcher);
        binding.input4.addTextChangedListener(codeWatcher);

        binding.input1.setOnKeyListener(codeKeyListener);
        binding.input2.setOnKeyListener(codeKeyListener);
        binding.input3.setOnKeyListener(codeKeyListener);
        binding.input4.setOnKeyListener(codeKeyListener);

        binding.tvPhone.setText("请输入" + phone + "收到的验证码");

        binding.tvCode2.setOnClickListener(this);
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                finish();
            }
        });
    }
    // 每格输入一位后跳到下一格，第四格输入后提交验证码
    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only a length of exactly one counts, so clearing a box to length 0 moves nothing.
            // For example, typing 7 into input2 moves focus to input3.
            if (editable.toString().length() == 1) {
                if (binding.input1.isFocused()) {
                    binding.input1.clearFocus();
                    binding.input2.requestFocus();
                } else if (binding.input2.isFocused()) {
                    binding.input2.clearFocus();
                    binding.input3.requestFocus();
                } else if (binding.input3.isFocused()) {
                    binding.input3.clearFocus();
                    binding.input4.requestFocus();
                } else if (binding.input4.isFocused()) {
                    // Concatenating the Editables uses their text, so boxes holding 1, 7, 3 and 9
                    // give "1739". A box emptied later adds nothing, so the code can be shorter
                    // than four digits.
                    String verifyCode = binding.input1.getText() + ""
                            + binding.input2.getText() + ""
                            + binding.input3.getText() + ""
                            + binding.input4.getText();

                    // This fires each time the fourth box reaches one character, so editing that
                    // box again submits again.
                    submitCode(BindPhoneNextActivity.this, phone, verifyCode);
                }
            }
        }
    };
    // 空输入框按删除键时回退到上一格并清空
    View.OnKeyListener codeKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (i == KeyEvent.KEYCODE_DEL) {
                    TextInputEditText editText = (TextInputEditText) view;
                    // Acts only when the focused box is already empty. If the box still holds a
                    // digit, the normal delete removes it and focus stays put.
                    if (editText.getText().toString().length() == 0) {
                        // Stepping back also clears the previous box. One delete on an empty
                        // input4 therefore moves to input3 and erases its digit as well.
                        if ((editText.getId() == binding.input4.getId()) && binding.input4.isFocused()) {
                            binding.input4.clearFocus();
                            binding.input3.requestFocus();
                            binding.input3.setText("");
                        } else if (editText.getText().toString().length() == 0
                                && (editText.getId() == binding.input3.getId()) && binding.input3.isFocused()) {
                            binding.input3.clearFocus();
                            binding.input2.requestFocus();
                            binding.input2.setText("");
                        } else if (editText.getText().toString().length() == 0
                        && (editText.getId() == binding.input2.getId()) && binding.input2.isFocused()) {
                            binding.input2.clearFocus();
                            binding.input1.requestFocus();
                            binding.input1.setText("");
                        }
                    }
                }
            }
            // Returning false lets the view also handle the key in its normal way.
            return false;
        }
    };
    private void bindAccount(String mobile, String code) {
        Observable<HttpResult> observable = ApiServiceManager.getSharedInstance().getUcService().bindPhone(mobile, code, from, unionId, nickname, gender, avatar);
        // The requests run on io threads, while saving the token and showing toasts run on the
        // main thread. The observeOn calls switch threads for each stage.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult t) {
                        // An error of 0 means the bind succeeded. The data is then saved as the
                        // token string in the "basic" preferences before setLoginToken is called.
                        if (t.getError() == 0) {
                            // 登录token保存到本地
                            SPUtils.INSTANCE.getSP(BindPhoneNextActivity.this, "basic").edit()
                                    .putString("token", t.getData().toString()).commit();
                            // 设置登录成功
                            t.setLoginToken();
                        } else {
                            ToastUtils.showLongToast(t.getMsg());
                        }
                    } }).observeOn(Schedulers.io()).flatMap(new Function<HttpResult, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(HttpResult result) {
                        new StringBuilder("apply: ").append(result);

                        // 登录成功,再请求个人信息
                        if (result.getError() == 0) return (ObservableSource) ApiServiceManager.getSharedInstance().getUcService().getUserInfo();
                        return Observable.just(new HttpResult());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        // Errors from either request end here with one network message, and the
                        // screen stays open for another try.
                        ToastUtils.showLongToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        // Only a result that carries data saves the profile and leads to the main
                        // screen. Any other result leaves the user on this page.
                        if (result.getData() != null) {
                            // 保存个人信息
                            Global.INSTANCE.setUserdata((UserData) result.getData());
                            SPUtils.INSTANCE.putInteger("isNewUser", 1);
                            SPUtils.INSTANCE.putBoolean("flagUse", false);

                            // 进入主页
                            routeToNative("/app/main");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {}
                });
    }

    private void sendVerifyCode(String mobile) {
        // Unlike bindAccount, this chain is bound to the activity lifecycle and reports through a
        // ProgressObserver. The subscription is tied to this screen's lifecycle.
        ApiServiceManager.getSharedInstance().getUcService().sendCode(mobile)
                .compose(this.bindToLifecycle())
                .compose(applySchedulers()).subscribe(new ProgressObserver<HttpResult>(this, 1) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        if (result.getError() == 0) {
                            // A successful send disables the resend link for 60 seconds, updating
                            // it once a second.
                            startCountdown(BindPhoneNextActivity.this, binding.tvCode2, 60*1000, 1000);

                            binding.input1.requestFocus();
                            // The keyboard is requested after a 200 ms delay on a one-shot Timer,
                            // which cancels itself after firing.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    InputMethodManager imm = (InputMethodManager) binding.input1.getContext().getSystemService(INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(binding.input1, 0);
                                    timer.cancel();
                                }
                            }, 200);
                        } else {
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    }
                });

    }

    /**
     * Disables and greys the link, then cancels any countdown still running so two timers never
     * write to it. onTick shows whole seconds left by integer division: 45,300 ms remaining
     * becomes "45S" followed by the resend text. onFinish re-enables the link in the accent
     * colour.
     */
    private void runCountdown(TextView widget, long millisInFuture, long countDownInterval) {
        widget.setEnabled(false);
        widget.setTextColor(Color.parseColor("#C1C1C1"));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long l) {
                widget.setText(l/1000 + "S" + "重新获取验证码");
            }
            @Override
            public void onFinish() {
                widget.setEnabled(true);
                widget.setText("重新获取验证码");
                widget.setTextColor(Color.parseColor("#FFA927"));
            }
        };
        countDownTimer.start();
    }

    /**
     * Static wrappers that forward to the private instance methods. The anonymous listeners call
     * them and pass in the activity.
     */
    static void submitCode(BindPhoneNextActivity activity, String mobile, String code) {
        activity.bindAccount(mobile, code);
    }

    static void startCountdown(BindPhoneNextActivity activity, TextView widget, long millisInFuture, long countDownInterval) {
        activity.runCountdown(widget, millisInFuture, countDownInterval);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down, if an edit box has focus, the root-view listener is set again. The
        // keyboard is hidden when BaseUtils.isShouldHideInput approves this view and event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null) {
                if (view instanceof EditText) {
                    setListenerToRootView();
                }
            }
            if (BaseUtils.INSTANCE.isShouldHideInput(view, event)) {
                if (view != null){
                    BaseUtils.INSTANCE.hideInputMethod(this, view);
                }
            }
        }

        // The event is always passed on, so hiding the keyboard does not consume the touch.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        // The resend link is disabled during the countdown, so taps only reach here after it
        // finishes.
        if (view.getId() == binding.tvCode2.getId()) {
            sendVerifyCode(phone);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before init, which reads phone to send the code and fill in the
        // header.
        ARouter.getInstance().inject(this);

        binding = ActivityBindPhoneNextBinding.inflate(LayoutInflater.from(this));
        View view = binding.getRoot();
        setContentView(view);
        init();
        ImmersionBar.with(this)
                .statusBarColor("#FFFFFF")
                .init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same foreground check as BindLoginActivity: a warning appears when this app's package is
        // no longer on top.
        if(!BaseUtils.INSTANCE.isTopActivity("com.mitano.m2m", this)) {
            dialog = MessageDialog.build()
                    .setTitle("警告！")
                    .setMessage("当前页面非本程序，请谨慎操作！")
                    .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                    .setOkButton("确定");
            dialog.show(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (BaseUtils.INSTANCE.isTopActivity("com.mitano.m2m", this)) {
            if (dialog != null) {
                dialog.hide();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks do not touch the link after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Called from BindLoginActivity with the typed number. The keys match those the injector
     * reads, and gender goes as an int.
     */
    public static void navigateTo(String phone, String unionid, String openid, String nickname, int gender, String avatar, String from) {
        ARouter.getInstance().build("/app/BindPhoneNext")
                .withString("phone", phone)
                .withString("unionid", unionid)
                .withString("openid", openid)
                .withString("nickname", nickname)
                .withInt("gender", gender)
                .withString("avatar", avatar)
                .withString("from", from)
                .navigation();
    }
}

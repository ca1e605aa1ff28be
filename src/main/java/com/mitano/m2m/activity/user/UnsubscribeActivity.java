/*
 * Runs account cancellation in two confirmations. Tapping the cancel button opens a DialogX
 * message dialog, and its OK button shows the prebuilt UnsubscribeDialog. That dialog calls back
 * into requestSmsCode and requestUnsubscribe, which send network requests bound to this activity's
 * lifecycle. On success the dialog is dismissed, and after a three-second delay the stored token
 * is cleared and the app routes to the login page.
 */
package com.mitano.m2m.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.databinding.ActivityGoldUnsubscribeBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.TitleBarView;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.util.Timer;
import java.util.TimerTask;

import dialog.BaseDialog;

@Route(path = "/app/unsubscribe")
public class UnsubscribeActivity extends BaseActivity implements View.OnClickListener {
    ActivityGoldUnsubscribeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoldUnsubscribeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Makes the status bar white to match the page.
        ImmersionBar.with(this).statusBarColor("#FFFFFF").init();
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void init() {
        binding.btnUnsubscribe.setOnClickListener(this);
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                UnsubscribeActivity.this.finish();
            }
        });
        // Builds the code dialog once at startup, so the confirmation click can show it without
        // recreating it.
        initDialog();
    }

    /**
     * Called by UnsubscribeDialog after it starts its resend countdown. Success is judged by
     * result.state == 1, and any other value toasts the server message.
     */
    void requestSmsCode(String phone) {
        ApiServiceManager.getSharedInstance().getUcService()
                .sendCode(phone)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult>(this) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        if (result.state == 1) {
                            ToastUtils.showLongToast("发送成功");
                        } else {
                            ToastUtils.showLongToast(result.getMsg());
                        }

                    }
                });
    }

    /**
     * Success here is judged by getError() == 0, a different field from the one requestSmsCode
     * checks.
     */
    void requestUnsubscribe(String smsCode) {
        ApiServiceManager.getSharedInstance().getUcService()
                .unsubscribe(smsCode)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult>(this, 1) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        if (result.getError() == 0) {
                            UnsubscribeActivity.this.dialog.dismiss();
                            ToastUtils.showLongToast("注销成功");
                            // The delay leaves the success toast visible before the token is
                            // cleared and the login route starts. TimerTask runs on the timer's
                            // own thread, and cancelling inside run ends that thread after the
                            // single execution.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Clearing the token before routing means the login page
                                    // starts with no session.
                                    Global.INSTANCE.setToken("");
                                    routeToNative("/app/login");
                                    timer.cancel();
                                }
                            }, 3000);
                        } else {
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    }

                });
    }

    /**
     * Declared as BaseDialog but always holds an UnsubscribeDialog. It is built once in
     * initDialog and reused for every confirmation.
     */
    BaseDialog dialog;
    /**
     * The activity is passed twice, once as the callback target for the two requests and once as
     * the dialog's Context. setWidthAndHeight returns the dialog, which is stored back into the
     * field at 340 x 250 dp.
     */
    private void initDialog() {
        dialog = new UnsubscribeDialog(this, this, R.layout.dialog_unsubscribe);
        dialog = ((UnsubscribeDialog) dialog)
                .setWidthAndHeight(BaseUtils.INSTANCE.Dp2px(340), BaseUtils.INSTANCE.Dp2px(250));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnUnsubscribe: {
                // This first confirmation only asks whether to proceed. The SMS-verified
                // cancellation happens in the dialog opened from its OK button.
                MessageDialog.build()
                        .setTitle("确定注销该账号？")
                        .setMessage("")
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                        .setCancelButton("取消")
                        .setCancelTextInfo(new TextInfo().setFontColor(
                                Color.parseColor("#999999")))
                        .setOkButton("确定", new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                dialog.fromBottomToMiddle().showDialog();
                                // Returning false lets the message dialog close after the tap,
                                // leaving only the code dialog on screen.
                                return false;
                            }
                        }).show(this);

                break;
            }
        }

    }
}

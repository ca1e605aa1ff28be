/*
 * Shows the phone-entry step that binds an account, given by the ids and profile it was started
 * with, to a phone number; the screen is reached through the "/app/BindPhone" route. navigateTo
 * packs those values into extras, and onCreate injects them into static fields before building the
 * view and wiring listeners in init. The Next button forwards a valid number plus those fields to
 * BindPhoneNextActivity. onPause shows a warning dialog when another app comes to the front, and
 * onStart hides it again.
 */
package com.mitano.m2m.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.databinding.ActivityBindLoginBinding;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.view.TitleBarView;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;

@Route(path = "/app/BindPhone")
public class BindLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Kept so onStart can hide the warning that onPause showed. It stays null until the app first
     * loses the foreground.
     */
    MessageDialog dialog;

    /**
     * Static, so the values written by the injector are shared by every instance and stay after
     * this activity closes. BindPhoneNextActivity declares its own separate copies.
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
    ActivityBindLoginBinding binding;
    private void init() {
        binding.btnNext.setOnClickListener(this);
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                // The back arrow opens LoginActivity explicitly and then finishes, rather than
                // only closing this screen.
                LoginActivity.startAction();
                finish();
            }
        });
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete icon and the highlighted Next colour follow whether any text is
                // present. The colour does not block a tap, because onClick checks the number
                // itself.
                if (editable.length() > 0) {
                    binding.ivDeletePhone.setVisibility(View.VISIBLE);
                    binding.btnNext.setBackgroundColor(Color.parseColor("#FFA927"));
                } else {
                    binding.ivDeletePhone.setVisibility(View.GONE);
                    binding.btnNext.setBackgroundColor(Color.parseColor("#DCDCDC"));
                }
            }
        });

        binding.llDeletePhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.llDeletePhone.getId()) {
            binding.etPhone.setText("");
        }

        if (view.getId() == binding.btnNext.getId()) {
            // A number that fails the BaseUtils mobile check is ignored with no message.
            if (BaseUtils.INSTANCE.isMobileNO(binding.etPhone.getText().toString())) {
                BindPhoneNextActivity.navigateTo(binding.etPhone.getText().toString(), unionId, openId, nickname, gender, avatar, from);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before init and before Next can be tapped. Otherwise the static
        // fields keep whatever an earlier injection left.
        ARouter.getInstance().inject(this);

        binding = ActivityBindLoginBinding.inflate(LayoutInflater.from(this));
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
        // Shows the warning when this app's own package is no longer the top activity, for example
        // after switching to another app.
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
        // Hides the warning only once the app is back on top. If onPause never showed it, dialog
        // is null and this does nothing.
        if (BaseUtils.INSTANCE.isTopActivity("com.mitano.m2m", this)) {
            if (dialog != null) {
                dialog.hide();
            }
        }
    }

    /**
     * The keys here must match the ones the injector reads. gender travels as an int extra, the
     * rest as strings.
     */
    public static void navigateTo(String unionid, String openid, String nickname, int gender, String avatar, String from) {
        ARouter.getInstance().build("/app/BindPhone")
                .withString("unionid", unionid)
                .withString("openid", openid)
                .withString("nickname", nickname)
                .withInt("gender", gender)
                .withString("avatar", avatar)
                .withString("from", from).navigation();
    }
}

/*
 * Shows the social-account screen, where a WeChat binding can be started and the
 * account-cancellation page opened. On creation it inflates the view binding, lets ARouter inject
 * into the activity, and then init reads a stored bind flag that sets the button label. A click on
 * the bind button, while that flag is 0, checks that WeChat is installed and sends an OAuth
 * authorization request through the WeChat SDK. The other row routes to the "/app/unsubscribe"
 * page.
 */
package com.mitano.m2m.activity.user;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.databinding.ActivitySocialAccountBinding;
import com.mitano.m2m.utils.SPUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.DialogUtils;
import com.mitano.m2m.view.TitleBarView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@Route(path = "/app/social_account")
public class BindSocialInfoActivity extends BaseActivity implements DialogUtils.OnDialogClick, View.OnClickListener {
    /**
     * Its click callbacks come back to dialogViewClick and dialogData, which do nothing yet.
     */
    DialogUtils dialogUtils;

    private void init() {
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                BindSocialInfoActivity.this.finish();
            }
        });
        binding.btnLogin.setOnClickListener(this);
        binding.llUnsubscribe.setOnClickListener(this);
        dialogUtils = new DialogUtils();
        dialogUtils.setOnDialogClick(this); //dialog回调点击事件
        // Stored in SPUtils under "BindWx", and 0 (also the default) means not bound. Only this
        // value decides the label here and whether onClick sends the request.
        bindWxFlag = SPUtils.INSTANCE.getInteger("BindWx", 0);
        if (bindWxFlag == 0) {
            binding.btnLogin.setText("绑定");
            binding.btnLogin.setOnClickListener(this);
        } else {
            // With a nonzero flag the listener from above stays attached, but onClick skips the
            // WeChat request, so tapping "已绑定" has no effect.
            binding.btnLogin.setText("已绑定");
        }
    }

    /**
     * Filled only in init. onClick unboxes it, so init must run before the first click.
     */
    Integer bindWxFlag;
    ActivitySocialAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySocialAccountBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Injection runs before init so anything ARouter fills is ready when the views are set up.
        ARouter.getInstance().inject(this);
        init();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void dialogViewClick(View v, Object object) {
        switch (v.getId()) {

        }
    }

    @Override
    public void dialogData(Object object) {

    }

    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
    };
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llUnsubscribe: {
                // Goes to UnsubscribeActivity, whose @Route path matches this string.
                routeToNative("/app/unsubscribe");
                break;
            }
            case R.id.btnLogin: {
                if (bindWxFlag == 0) {
                    //通过wxAppId创建IWXAPI实例
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(BindSocialInfoActivity.this, "YOUR_WX_APP_ID", false);
                    // The same app id is passed to createWXAPI and registerApp, and both must
                    // agree for the SDK to accept the request.
                    wxapi.registerApp("YOUR_WX_APP_ID");
                    if (!wxapi.isWXAppInstalled()) { //如果没有安装微信
                        ToastUtils.showLongToast("您还未安装微信客户端！");
                        // Returns before any request is built, so nothing is sent without the
                        // WeChat client.
                        return;
                    }
                    //创建一个授权请求对象
                    SendAuth.Req req = new SendAuth.Req();
                    //输入要请求的权限
                    req.scope = "snsapi_userinfo";
                    // WeChat echoes state back in the authorization response, which lets the
                    // receiver recognise a bind request. "snsapi_userinfo" asks for the user's
                    // profile scope.
                    req.state = "bind_wx";
                    wxapi.sendReq(req);

                }
                break;
            }
        }
    }
}

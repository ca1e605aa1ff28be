/*
 * Receives WeChat Pay results. onCreate creates the WeChat API handle and hands it the launching
 * intent, which leads to onResp. For a pay response the activity shows a success or failure tip
 * for 2000 ms. After the same delay, a PayResultRunnable sends local broadcasts and finishes the
 * activity.
 */
package com.mitano.m2m.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

/**
 * @Description 支付结果界面
 */
public class WXPayEntryActivity extends RxAppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(WXPayEntryActivity.this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    /**
     * Requests from WeChat are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Zero for both animations turns off the transition.
        overridePendingTransition(0, 0);
        // Responses of any other type return here without a tip, a broadcast or finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int errCode = baseResp.errCode;
            // Only 0 counts as success; every nonzero code, including a cancel, takes the failure
            // path.
            if (errCode == 0) {
                TipDialog.show("支付成功！", WaitDialog.TYPE.SUCCESS, 2000);
            } else {
                TipDialog.show("支付失败！", WaitDialog.TYPE.ERROR, 2000);
            }
            Handler handler = new Handler();
            // The handler is bound to the calling thread's looper, and the 2000 ms delay matches
            // the tip duration, so broadcasts follow the dialog.
            handler.postDelayed(new PayResultRunnable(errCode), 2000);
        }
    }

    /**
     * A non-static inner class so run can use the activity as the broadcast context and call
     * finish.
     */
    private class PayResultRunnable implements Runnable {
        private int errCode;

        public PayResultRunnable(int errCode) {
            this.errCode = errCode;
        }

        @Override
        public void run() {
            if (errCode == 0) {
                Intent intent = new Intent();
                // Success sends two local broadcasts, dialogPayAction then PayAction; receivers
                // must be registered with LocalBroadcastManager in this process.
                intent.setAction("dialogPayAction");
                LocalBroadcastManager.getInstance(WXPayEntryActivity.this).sendBroadcast(intent);
                Intent payIntent = new Intent();
                payIntent.setAction("PayAction");
                LocalBroadcastManager.getInstance(WXPayEntryActivity.this).sendBroadcast(payIntent);
                finish();
            } else {
                Intent intent = new Intent();
                // Failure sends only dialogPayActionFailed before finishing.
                intent.setAction("dialogPayActionFailed");
                LocalBroadcastManager.getInstance(WXPayEntryActivity.this).sendBroadcast(intent);
                finish();
            }
        }
    }
}

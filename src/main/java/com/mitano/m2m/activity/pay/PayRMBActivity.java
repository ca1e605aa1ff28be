/*
 * Shows the price of a goods order, lets the user choose WeChat or Alipay, and starts the payment.
 * onCreate inflates the layout and runs ARouter injection to fill the order fields from the
 * Intent. init then computes the total, shows only the enabled channels and registers a local
 * receiver. The pay button builds a JSON order from those fields and the logged-in user held in
 * Global, posts it, and passes the returned data to PayHelper. The payment outcome arrives as a
 * local broadcast, which opens PayResultActivity and closes this screen; onDestroy unregisters the
 * receiver.
 */
package com.mitano.m2m.activity.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.AuthTask;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.databinding.ActivityPayRmbBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.GoldDetailsData;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.PayType;
import com.mitano.m2m.net.data.WxPayData2;
import com.mitano.m2m.net.data.ZhifubaoPay;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.YongMengUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.TitleBarView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/app/payRMB")
public class PayRMBActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to the running activity at the end of init and cleared in onDestroy.
     */
    public static PayRMBActivity instance;

    ActivityPayRmbBinding binding;

    //付款方式 0微信支付，1支付宝支付
    private int payChannel;

    /**
     * Created and registered in init, and unregistered in onDestroy through broadcastManager.
     */
    private BroadcastReceiver payResultReceiver;
    LocalBroadcastManager broadcastManager;

    /**
     * Filled by ARouter injection. init and both order builders dereference it, so it must be
     * present before init runs.
     */
    GoldDetailsData goldDetails;
    /**
     * 0 means no address, and the order builders then leave "address_id" out of the request.
     */
    int addressId=0;
    int quantity;
    String iccid;
    /**
     * Only subtracted from the shown total in init; it is not sent in the order request.
     */
    double discount;
    /**
     * Sent as the request's "discount" field.
     */
    int discountGold;
    String totalPrice;  // 计算出来的实际付款金额
    /**
     * JSON array from the Intent. When it is present, each order request turns it into the
     * "valueArr" field.
     */
    String spcInfo;
    /**
     * Reassigned from spcInfo on each order build.
     */
    ArrayList valueList;

    private void init() {
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                PayRMBActivity.this.finish();
            }
        });
        binding.wxPay.setOnClickListener(this);
        binding.zhifubaoPay.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);

        // The total is unit price times quantity minus discount, e.g. 10.5 * 3 - 2 = 29.5, turned
        // into a string by BaseUtils.isLongOrDouble. The same string is reported again on success.
        totalPrice = BaseUtils.isLongOrDouble(goldDetails.unit_price_rmb * quantity - discount);
        binding.tvPrice.setText(totalPrice+ "元");



        // A disabled channel hides its row and forces payChannel to the other channel. With both
        // enabled, payChannel keeps its default 0, so WeChat is preselected.
        if (Global.INSTANCE.getWeiXinAndZhiFu().is_weixin() == 0) { //0:不开通微信，1:开通微信
            payChannel = 1;
            binding.wxPay.setVisibility(View.GONE);
            binding.vHR.setVisibility(View.GONE);
        } else {
            binding.wxPay.setVisibility(View.VISIBLE);
            binding.vHR.setVisibility(View.VISIBLE);
        }
        if (Global.INSTANCE.getWeiXinAndZhiFu().is_zhifubao() == 0) {  // 不开通
            payChannel = 0;
            binding.zhifubaoPay.setVisibility(View.GONE);
            binding.vHR.setVisibility(View.GONE);
        } else {                                                     // 开通
            binding.zhifubaoPay.setVisibility(View.VISIBLE);
            // Copying WeChat's visibility shows the divider only when both rows are visible.
            binding.vHR.setVisibility(binding.wxPay.getVisibility());
        }


        // Sets the button text and check icons to match the chosen channel, the same state onClick
        // sets when a row is tapped.
        if (payChannel == 0) {      // 微信支付
            binding.btnPay.setText("微信支付");
            binding.wxImg.setImageResource(R.mipmap.icon_select);
            binding.zhifubaoImg.setImageResource(R.mipmap.icon_2);
        } else {                    // 支付宝支付
            binding.btnPay.setText("支付宝支付");
            binding.wxImg.setImageResource(R.mipmap.icon_2);
            binding.zhifubaoImg.setImageResource(R.mipmap.icon_select);
        }




        // Listens only for the success and failure actions handled in MyPayBrocastReceiver.
        payResultReceiver = new MyPayBrocastReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("dialogPayAction");
        intentFilter.addAction("dialogPayActionFailed");
        broadcastManager.registerReceiver(payResultReceiver, intentFilter);
        instance = this;
    }


    /**
     * Builds the WeChat order request. Optional keys are added only when set: address_id when
     * addressId is non-zero, gift_no and iccid when non-empty, inviter when goldDetails.user_id is
     * non-zero, and recharge_account when is_account is true.
     */
    private void createWxOrder(String userId, String goodsId, int addressId, String count, String mobile, double unitPrice, String iccid,int couponId) {
        HashMap map = new HashMap();
        map.put("user_id", userId);
        map.put("goods_id", goodsId);
        if (addressId != 0) {
            map.put("address_id", String.valueOf(addressId));
        }
        if (BaseUtils.INSTANCE.notEmpty(goldDetails.gift_no)) {
            map.put("gift_no", goldDetails.gift_no);
        }
        if (goldDetails.user_id != 0) {
            // inviter is put as the raw number, whereas address_id is sent as a string.
            map.put("inviter", goldDetails.user_id);
        }
        map.put("count", count);
        map.put("mobile", mobile);
        map.put("payment_type", "WXCZAPP");
        map.put("unit_price_rmb", BaseUtils.isLongOrDouble(unitPrice));
        if (BaseUtils.INSTANCE.notEmpty(iccid)) {
            map.put("iccid", iccid);
        }
        // couponId, which onClick passes as discountGold, goes out under the "discount" key.
        map.put("discount", String.valueOf(couponId));
        if(spcInfo!=null){
            Gson gson = new Gson();
            // Gson reads the JSON array into an untyped list. The elements are joined with the
            // separator string and then all whitespace is removed, e.g. ["a b","c"] becomes
            // "ab捌捌捌捌c". Numbers come back as doubles, so [1,2] gives "1.0捌捌捌捌2.0".
            valueList = gson.fromJson(spcInfo, ArrayList.class);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < valueList.size(); i++) {
                if (i == (valueList.size() - 1)) {
                    stringBuilder.append(valueList.get(i));
                } else {
                    stringBuilder.append(valueList.get(i)).append("捌捌捌捌");
                }
            }
            String params = stringBuilder.toString();
            map.put("valueArr", params.replaceAll("\\s*", ""));
        }
        if (goldDetails.is_account) {
            map.put("recharge_account", goldDetails.recharge_account);
        }

        // The map is serialized with Jackson and posted as a UTF-8 JSON body.
        ObjectMapper mapper = new ObjectMapper();
        String queryString = null;
        try {
            queryString = mapper.writeValueAsString(map);
        } catch (IOException e) {
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), queryString);

        // Before subscribing, the call is bound to the activity lifecycle and scheduled through
        // the BaseActivity transformers.
        ApiServiceManager.getSharedInstance().getCardService().changeGoodsWx(body)
                .compose(this.<HttpResult<WxPayData2>>bindToLifecycle())
                .compose(this.<HttpResult<WxPayData2>>applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<WxPayData2>>(this, 1) {
                    @Override
                    public void onNext(HttpResult<WxPayData2> modelHttpResult) {
                        super.onNext(modelHttpResult);
                        // State 1 means the order was created, and its data goes to PayHelper to
                        // open WeChat payment. Any other state shows the server message.
                        if (modelHttpResult.state == 1) {
                            PayReq req = new PayReq();
                            PayHelper.INSTANCE.payWeiXin(req, modelHttpResult.getData());
                        } else {
                            ToastUtils.showLongToast(modelHttpResult.getMsg());
                        }
                    }
                });
    }


    /**
     * Same request as createWxOrder, except for the payment_type "ALIPAY_CZ" and the endpoint
     * called.
     */
    private void createAlipayOrder(String userId, String goodsId, int addressId, String count, String mobile, double unitPrice, String iccid,int couponId) {


        HashMap map = new HashMap();
        map.put("user_id", userId);
        map.put("goods_id", goodsId);
        if (addressId != 0) {
            map.put("address_id", String.valueOf(addressId));
        }
        if (BaseUtils.INSTANCE.notEmpty(goldDetails.gift_no)) {
            map.put("gift_no", goldDetails.gift_no);
        }
        if (goldDetails.user_id != 0) {
            map.put("inviter", goldDetails.user_id);
        }
        map.put("count", count);
        map.put("mobile", mobile);
        map.put("payment_type", "ALIPAY_CZ");
        map.put("unit_price_rmb", BaseUtils.isLongOrDouble(unitPrice));
        if (BaseUtils.INSTANCE.notEmpty(iccid)) {
            map.put("iccid", iccid);
        }
        map.put("discount", String.valueOf(couponId));
        if(spcInfo!=null){
            Gson gson = new Gson();
            valueList = gson.fromJson(spcInfo, ArrayList.class);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < valueList.size(); i++) {
                if (i == (valueList.size() - 1)) {
                    stringBuilder.append(valueList.get(i));
                } else {
                    stringBuilder.append(valueList.get(i)).append("捌捌捌捌");
                }
            }
            String params = stringBuilder.toString();
            map.put("valueArr", params.replaceAll("\\s*", ""));
        }
        if (goldDetails.is_account) {
            map.put("recharge_account", goldDetails.recharge_account);
        }

        ObjectMapper mapper = new ObjectMapper();
        String queryString = null;
        try {
            queryString = mapper.writeValueAsString(map);
        } catch (IOException e) {
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), queryString);

        ApiServiceManager.getSharedInstance().getCardService().changeGoodsZhiFuBao(body)
                .compose(this.<HttpResult<ZhifubaoPay>>bindToLifecycle())
                .compose(this.<HttpResult<ZhifubaoPay>>applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<ZhifubaoPay>>(this, 1) {
                    @Override
                    public void onNext(HttpResult<ZhifubaoPay> modelHttpResult) {
                        super.onNext(modelHttpResult);
                        if (modelHttpResult.state == 1) {
                            // An AuthTask bound to this activity is handed to PayHelper together
                            // with the sdk string from the response.
                            PayHelper.INSTANCE.payAlipay(new AuthTask(PayRMBActivity.this), modelHttpResult.getData().sdk);
                        } else {
                            ToastUtils.showLongToast(modelHttpResult.getMsg());
                        }
                    }
                });
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Both channels send the same arguments, taken from the injected fields and the
                // user held by Global; only the builder differs.
                if (payChannel == 0) {
                    createWxOrder(Global.INSTANCE.getUserdata().getId(), String.valueOf(goldDetails.goods_id), addressId, String.valueOf(quantity), Global.INSTANCE.getUserdata().getMobile(), goldDetails.unit_price_rmb, iccid,discountGold);
                    return;
                } else if (payChannel == 1) {
                    createAlipayOrder(Global.INSTANCE.getUserdata().getId(), String.valueOf(goldDetails.goods_id), addressId, String.valueOf(quantity), Global.INSTANCE.getUserdata().getMobile(), goldDetails.unit_price_rmb, iccid,discountGold);
                }
                return;
            // Selecting a row only changes payChannel and the indicators; nothing is sent until
            // btn_pay is tapped.
            case R.id.wxPay /* 2131298636 */:
                payChannel = 0;
                binding.wxImg.setImageResource(R.mipmap.icon_select);
                binding.zhifubaoImg.setImageResource(R.mipmap.icon_2);
                binding.btnPay.setText("微信支付");
                return;
            case R.id.zhifubaoPay /* 2131298648 */:
                payChannel = 1;
                binding.wxImg.setImageResource(R.mipmap.icon_2);
                binding.zhifubaoImg.setImageResource(R.mipmap.icon_select);
                binding.btnPay.setText("支付宝支付");
                return;
            default:
                return;
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityPayRmbBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Injection must run before init, which reads goldDetails, quantity and discount to
        // compute the price.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor("#FFFFFF").init();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(payResultReceiver);
        }
        broadcastManager = null;
        // Clearing the static reference keeps it from pointing at a destroyed activity.
        instance = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /**
     * 广播接收类，接收支付结果广播，跳转到支付结果页面
     */
    public class MyPayBrocastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On success, records an event through YongMengUtils with the goods name, id, quantity
            // and the displayed total, then opens the success result page.
            if (intent.getAction().equals("dialogPayAction")) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("goodsName",goldDetails.goods_name);
                map.put("goodsId",goldDetails.goods_id );
                map.put("quantity",quantity );
                map.put("totalPrice",totalPrice);
                YongMengUtils.INSTANCE.record(PayRMBActivity.this, "1000057", map);
                // A label containing "全额返" selects PayType.GoldRedPack; any other label, or an
                // empty one, uses PayType.Gold.
                if (BaseUtils.INSTANCE.notEmpty(goldDetails.label) && goldDetails.label.contains("全额返")) {
                    PayResultActivity.startAction(true, PayType.GoldRedPack);
                } else {
                    PayResultActivity.startAction(true, PayType.Gold);
                }
                PayRMBActivity.this.finish();
            }
            // Failure always reports PayType.Gold whatever the label, and both branches finish
            // this activity.
            if (intent.getAction().equals("dialogPayActionFailed")) {
                PayResultActivity.startAction(false, PayType.Gold);
                PayRMBActivity.this.finish();
            }
        }
    }
}

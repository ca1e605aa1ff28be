/*
 * Sells a yearly membership. It shows the member privileges in a horizontal strip and the routed
 * price, lets the user pick WeChat Pay or Alipay, and starts the chosen payment for userId.
 * onCreate injects the route arguments, builds the views in init, then registers a local receiver
 * for the pay-result broadcasts; onDestroy unregisters it. Each pay method posts a JSON body to
 * the card service. On state 1 it hands the returned order data to PayHelper; otherwise it shows
 * the server message. A result broadcast opens PayResultActivity with success or failure for the
 * Member pay type.
 */
package com.mitano.m2m.activity.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.AuthTask;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.adapter.MemberPrivilegeAdapter;
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration;
import com.mitano.m2m.databinding.ActivityPayMemberBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.MemberPrivilege;
import com.mitano.m2m.net.data.PayType;
import com.mitano.m2m.net.data.WxPayData2;
import com.mitano.m2m.net.data.ZhifubaoPay;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.HorizontalScrollBar;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.TitleBarView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/app/payMember")
public class PayMemberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Defaults to "" so the price texts still build when no price extra arrives. In that case the
     * span styling is skipped.
     */
    @Autowired
    String price = "";
    /**
     * Read from the "user_id" extra and sent as user_id in both payment requests.
     */
    @Autowired
    String userId = "";

    ActivityPayMemberBinding binding;

    /**
     * Set in init and cleared in onDestroy. Being public and static, it lets other classes reach
     * this screen while it exists.
     */
    public static PayMemberActivity instance = null;

    private void init() {
        instance = this;

        // Three entries pass two extra ints to MemberPrivilege; the other two use the shorter
        // constructor.
        privileges.add(new MemberPrivilege(R.mipmap.power1, "充套餐返金币", "最高返3600金币",3,7));
        privileges.add(new MemberPrivilege(R.mipmap.power4, "会员价", "金币抵现金\n商城购物更划算",0,5));
        privileges.add(new MemberPrivilege(R.mipmap.power5, "1年换新\n5年保修", "购示例随身wifi专享"));
        privileges.add(new MemberPrivilege(R.mipmap.power2, "会员金币任务", "赚10倍金币",1,3));
        privileges.add(new MemberPrivilege(R.mipmap.power3, "金币转赠", "金币灵活应用"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Four spacing values of 5, 3, 3 and 3 dp are converted to pixels for the item decoration.
        binding.recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(BaseUtils.INSTANCE.Dp2px(5), BaseUtils.INSTANCE.Dp2px(3),BaseUtils.INSTANCE.Dp2px(3),BaseUtils.INSTANCE.Dp2px(3)));
        binding.recyclerView.addItemDecoration(new HorizontalScrollBar());

        binding.recyclerView.setAdapter(new MemberPrivilegeAdapter(privileges,this));

        // The strike-through flag shows tvPrice2 as a crossed-out price.
        binding.tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        SpannableStringBuilder eqPriceString = new SpannableStringBuilder();
        // The text is "￥" + price + "/年", so a price of "99" gives "￥99/年".
        eqPriceString.append("￥").append(price).append("/年");
        // The span runs from index 1 to price.length() + 1, which covers only the price digits.
        // For "99" that is indices 1 to 3, exclusive, so "￥" and "/年" keep the default style.
        if (BaseUtils.INSTANCE.notEmpty(price))
            eqPriceString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {

                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);//SpannableString 设置部分字体颜色
                    ds.setColor(Color.parseColor("#FF4747"));
                    // The price digits are drawn bold and red at 29dp, converted to pixels.
                    ds.setTextSize(BaseUtils.INSTANCE.Dp2px(29f));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);//是否有下划线
                }
            },1,price.length() + 1,0);
        binding.tvPrice.setText(eqPriceString);

        SpannableStringBuilder eqPriceStringTotal = new SpannableStringBuilder();
        // Same styling as above on "￥" + price, without the "/年" suffix and at 25dp.
        eqPriceStringTotal.append("￥").append(price);
        if (BaseUtils.INSTANCE.notEmpty(price))
            eqPriceStringTotal.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {

                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);//SpannableString 设置部分字体颜色
                    ds.setColor(Color.parseColor("#FF4747"));
                    ds.setTextSize(BaseUtils.INSTANCE.Dp2px(25f));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);//是否有下划线
                }
            },1,price.length() + 1,0);
        binding.tvPriceTotal.setText(eqPriceStringTotal);


        // All three views are handled by onClick below, which tells them apart by view id.
        binding.llPay.setOnClickListener(this);
        binding.wxPay.setOnClickListener(this);
        binding.zhifubaoPay.setOnClickListener(this);

        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                finish();
            }
        });
    }

    LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver receiver;
    /**
     * Maps the two local actions to a PayResultActivity launch: "dialogPayAction" as success and
     * "dialogPayActionFailed" as failure, both for PayType.Member.
     */
    public class MyPayBrocastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("dialogPayAction")){
                PayResultActivity.startAction(true, PayType.Member);
            }else if (intent.getAction().equals("dialogPayActionFailed")){
                PayResultActivity.startAction(false, PayType.Member);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, which builds the price texts from price.
        ARouter.getInstance().inject(this);

        binding = ActivityPayMemberBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        ImmersionBar.with(this).statusBarColor("#FFFFFF").init();

        init();

        // Listens only for the two result actions, and onDestroy removes it again.
        receiver = new MyPayBrocastReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("dialogPayAction");
        intentFilter.addAction("dialogPayActionFailed");
        localBroadcastManager.registerReceiver(receiver,intentFilter);
    }

    /**
     * Filled by init and handed to MemberPrivilegeAdapter.
     */
    List<MemberPrivilege> privileges = new ArrayList<>();

    /**
     * Serializes user_id and the payment type "WXCZAPP" to JSON with Jackson and posts it to
     * wxMemberPay.
     */
    private void payByWeixin(String user_id){
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);//用户ID，充值用户
        map.put("payment_type", "WXCZAPP");

        ObjectMapper mapper = new ObjectMapper();
        String jsonStr = null;
        try {
            jsonStr = mapper.writeValueAsString(map);
        } catch (IOException e) {

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        ApiServiceManager.getSharedInstance().getCardService().wxMemberPay(body)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<WxPayData2>>(this,1) {
                    @Override
                    public void onNext(HttpResult<WxPayData2> basedto) {
                        super.onNext(basedto);
                        // On state 1, the returned order data is passed to PayHelper together with
                        // a fresh PayReq.
                        if (basedto.state == 1){

                            PayHelper.INSTANCE.payWeiXin(new PayReq(),basedto.getData());

                        }else
                            ToastUtils.showLongToast(basedto.getMsg());
                    }
                });

    }

    /**
     * Same request shape as payByWeixin, but with payment type "ALIPAY_CZ" and sent to
     * zfbMemberPay.
     */
    private void payByAlipay(String user_id){
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);//用户ID，充值用户
        map.put("payment_type", "ALIPAY_CZ");

        ObjectMapper mapper = new ObjectMapper();
        String jsonStr = null;
        try {
            jsonStr = mapper.writeValueAsString(map);
        } catch (IOException e) {

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        ApiServiceManager.getSharedInstance().getCardService().zfbMemberPay(body)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<ZhifubaoPay>>(this,1) {
                    @Override
                    public void onNext(HttpResult<ZhifubaoPay> basedto) {
                        super.onNext(basedto);
                        if (basedto.state == 1){
                            // Only the response's sdk field goes to PayHelper, together with an
                            // AuthTask bound to this activity.
                            PayHelper.INSTANCE.payAlipay(new AuthTask(PayMemberActivity.this),basedto.getData().sdk);
                        }else
                            ToastUtils.showLongToast(basedto.getMsg());
                    }
                });
    }

    /**
     * 0 selects WeChat Pay and 1 selects Alipay. It starts at 0, matching the pay button's default
     * branch.
     */
    int payWay = 0;
    @Override
    public void onClick(View v) {

        int i = v.getId();
        // The pay button starts whichever method payWay currently holds.
        if (i == binding.llPay.getId()) {
            if (payWay==0){
                payByWeixin(userId);
            }else
                payByAlipay(userId);
        }else if (i == binding.wxPay.getId()) {
            // The icons are swapped only when the choice changes, so tapping the already selected
            // option changes nothing on screen.
            if (payWay!=0){
                binding.wxImg.setImageResource(R.mipmap.choose);
                binding.zhifubaoImg.setImageResource(R.mipmap.un_choose);
            }
            payWay = 0;
        }else if (i == binding.zhifubaoPay.getId()) {
            if (payWay==0){
                binding.wxImg.setImageResource(R.mipmap.un_choose);
                binding.zhifubaoImg.setImageResource(R.mipmap.choose);
            }
            payWay=1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards the unregister call, and the field is cleared afterwards.
        if (localBroadcastManager!=null)
            localBroadcastManager.unregisterReceiver(receiver);
        localBroadcastManager = null;
        // Clearing instance ends the window in which other classes can reach this activity.
        instance = null;
    }

}

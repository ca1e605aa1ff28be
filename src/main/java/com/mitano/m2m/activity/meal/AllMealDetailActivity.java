/*
 * Shows one plan's details from the PlanData, CardAuth and PayType that ARouter injects, and sends
 * the user on to pay for it. onCreate inflates the binding, injects the routed extras and then
 * runs init, which fills a top block (type, data and minutes, term, price, sales) and a lower
 * block of rows from the same PlanData; init reads planData and cardAuth without null checks, so
 * both extras must arrive. The charge button and the dialog's tv_maon_ing button both send plan
 * type 2 to CardCurrentPlanActivity and every other type to PayCardActivity. When
 * cardAuth.is_maoning() is 1, the charge button opens a DialogUtils dialog instead, and that
 * dialog's confirm button posts the user id through submitNewCard.
 */
package com.mitano.m2m.activity.meal;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.activity.pay.PayCardActivity;
import com.mitano.m2m.databinding.AllMealDetailActicityBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.data.AllPlanData;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.PayType;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.DialogUtils;
import com.mitano.m2m.view.TitleBarView;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 套餐详情界面
 */

@Route(path = "/app/allMealDetail")
public class AllMealDetailActivity extends BaseActivity implements DialogUtils.OnDialogClick, View.OnClickListener {

    /**
     * Shared by every instance. setTopFlowText lowers it to 20 when data or call time is
     * unlimited, and resets it to 26 first, so each instance starts from the default size.
     */
    static public float topTextSize = 26;
    /**
     * Created in onCreate before init runs; every view in this screen is reached through it.
     */
    AllMealDetailActicityBinding binding;
    DialogUtils dialogUtils;
    /**
     * ARouter.inject in onCreate fills these three fields from the keys startAction uses:
     * "payType", "mealDetail" for planData, and "cardAuth".
     */
    @Autowired
    PayType payType;
    @Autowired(name = "mealDetail")
    AllPlanData.PlanData planData;
    @Autowired
    CardAuth cardAuth;

    public static void startAction(CardAuth cardAuth, PayType payType, AllPlanData.PlanData planData) {
        ARouter.getInstance().build("/app/allMealDetail")
                .withParcelable("cardAuth",cardAuth)
                .withSerializable("payType",payType)
                .withParcelable("mealDetail",planData).navigation();
    }

    private void init() {
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                finish();
            }
        });
        // Both buttons share onClick, which tells them apart by view id.
        binding.goCharge.setOnClickListener(this);
        binding.btnExchange.setOnClickListener(this);
        // Used only when onClick finds is_maoning() == 1; button clicks inside the dialog come
        // back through dialogViewClick.
        dialogUtils = new DialogUtils();
        dialogUtils.setOnDialogClick(this);


        //页面背景色
        setTypeBackground(planData.getType(), binding.llBg);


        /**顶部**/
        if (cardAuth.getDisplay_recharge_data_field() == 1) {

            // Only monthly plans (type 1) get this 110dp margin on the text block, through
            // BaseUtils.setMargin.
            if (planData.getType() == 1) {
                BaseUtils.INSTANCE.setMargin(binding.llBgText, 0, 0, BaseUtils.INSTANCE.Dp2px(110), BaseUtils.INSTANCE.Dp2px(0));
            }
            //获取套餐流量月平均
            setTopFlowText(planData.getType(),planData.getData() , planData.getCall_time(), planData.getDay());
        } else {
            // With the display flag off, the top data and minutes text stays empty.
            binding.tvTopFlow.setText("");
        }

        // Integer division into 30-day months: 90 days gives 3 and shows "期限3个月"; 20 days gives 0
        // and falls back to "期限20天"; 45 days gives 1, so the extra 15 days are not shown.
        int dayMonth = planData.getDay() / 30;
        //获取天数文本月数加天数
        if (planData.getType() != 2) {
            binding.tvTopDay.setText("期限" + (dayMonth > 0 ? dayMonth + "个月" : planData.getDay() + "天"));
        }else {
            // Type 2 shows no term at the top, matching the day row hidden further down.
            binding.tvTopDay.setVisibility(View.GONE);
        }

        //获取套餐类型名称
        binding.tvTopType.setText(getTypeName(planData.getType()));
        //营业厅  线上
        if (planData.getClassification()==1){
            // Classification 1 and 2 pick different tip images; any other value leaves the view's
            // background unchanged.
            binding.ivTopTip.setBackgroundResource(R.mipmap.meal_detail_tip2);
        }else if (planData.getClassification()==2){
            binding.ivTopTip.setBackgroundResource(R.mipmap.meal_detail_tip1);
        }

        //设置价格
        String str = "￥" + formatPrice(planData.getPrice());
        // formatPrice always yields two decimals, so 9.9 becomes "￥9.90": the span for "￥" covers
        // [0,1) and the decimal span covers ".90" from indexOf(".") = 2 to length 5, while the
        // integer digits keep the view's own style.
        setRedPriceText(binding.tvPrice, str, 0, str.indexOf("."), str.length());
        //套餐名称
        binding.tvName.setText(planData.getName());

        //判断套餐类型  售罄 显示进度霉条还是 显示已销售 固定基础包 不显示
        if (planData.is_sell_out == 2) {//值为2时 类型为售罄
            // A value of 2 swaps the plain sales count for the progress bar, its percentage label
            // and the daily sale time.
            binding.tvSellCount.setVisibility(View.GONE);
            binding.llProgress.setVisibility(View.VISIBLE);
            //设置进度条的比例间隔和文字
            LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) binding.progressBar.getLayoutParams();
            LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) binding.tvRightProgressText.getLayoutParams();
            // Bar and remainder share a weight of 100; the percentage is raised to at least 1 so
            // the bar never has zero weight. For example, 70 gives weights 70 and 30.
            int process = planData.getSell_precent() > 0 ? planData.getSell_precent() : 1;
            leftParams.weight = process;
            binding.progressBar.setLayoutParams(leftParams);
            rightParams.weight = 100 - process;
            binding.tvRightProgressText.setLayoutParams(rightParams);


            // Above 50% the label sits inside the wider bar side; otherwise it goes in the wider
            // right side.
            if (process > 50) {
                binding.tvLeftProgressText.setText("已售" + process + "%");
                binding.tvRightProgressText.setText("");
            } else {
                binding.tvLeftProgressText.setText("");
                binding.tvRightProgressText.setText("已售" + process + "%");
            }
            binding.tvDaySellTime.setText("每日"+planData.getDay_sell_time()+"开售");
        } else {
            binding.tvSellCount.setVisibility(View.VISIBLE);
            binding.llProgress.setVisibility(View.GONE);
            // From 10000 on, the count is shown in units of 万 with integer division: 23456 gives
            // "已售2万+件".
            binding.tvSellCount.setText("已售" + (planData.getSell_count() >= 10000 ? planData.getSell_count() / 10000 + "万+件" : planData.getSell_count() + "件"));
        }

        if (planData.getDay() > 0&&planData.getType()!=2) {
            // The check day > 0 keeps the divisor positive; for example, price 30 over 30 days
            // gives 1 yuan per day, as formatted by isLongOrDouble2.
            binding.tvDayPrice.setText("约" + BaseUtils.INSTANCE.isLongOrDouble2(planData.getPrice() / planData.getDay()) + "元/天");
            binding.tvDayPrice.setVisibility(View.VISIBLE);
        } else {
            binding.tvDayPrice.setVisibility(View.GONE);
        }

        /**底部**/
        binding.tvMidType.setText(getTypeName(planData.getType()));

        // Each lower row is shown only when its value is nonzero (negative means unlimited) and
        // the card's display flag is 1.
        if (planData.getData() != 0 && cardAuth.getDisplay_recharge_data_field() == 1) {
            setMidFlowText(planData.getType(),planData.getData() , planData.getDay());
            binding.llMidFlow.setVisibility(View.VISIBLE);
        } else {
            binding.llMidFlow.setVisibility(View.GONE);
        }


        if (planData.getCall_time() != 0&&cardAuth.getDisplay_recharge_data_field() == 1) {
            setMidVoiceText(planData.getType(),planData.getCall_time(), planData.getDay());
            binding.llMidVoice.setVisibility(View.VISIBLE);
        } else {
            binding.llMidVoice.setVisibility(View.GONE);
        }

        if (planData.getType() != 2) {
            binding.llTvMidDay.setVisibility(View.VISIBLE);
            binding.tvMidDay.setText(planData.getDay() + "天");
        } else {
            binding.llTvMidDay.setVisibility(View.GONE);
        }


        binding.tvMidPaymentMethod.setText(planData.getPayment_method());
        // A count of -1 hides the times row; any other value, including 0, is shown as "N次".
        if (planData.getCz_count() == -1) {
            binding.llMidTimes.setVisibility(View.GONE);
        } else {
            binding.llMidTimes.setVisibility(View.VISIBLE);
            binding.tvMidTimes.setText(planData.getCz_count() + "次");
        }

        binding.tvDescribe.setText(planData.getDescribe());
    }

    /**
     * 冒退
     */
    private void submitNewCard() {
        // The request body is the JSON object {"user_id": <id of the logged-in user>}, serialised
        // with Jackson.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", Global.INSTANCE.getUserdata().getId());

        ObjectMapper objectMapper = new ObjectMapper();
        String json = null;
        try {
            // An IOException here is caught and leaves json null.
            json = objectMapper.writeValueAsString(params);
        } catch (IOException e) {
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        ApiServiceManager.getSharedInstance().getCardService()
                .getNewCardAct(body)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult<Object>>(this) {
                    @Override
                    public void onNext(HttpResult<Object> o) {
                        super.onNext(o);
                        // The server's message is toasted whatever state the result carries.
                        ToastUtils.showLongToast(o.getMsg());
                    }
                });
    }

    /**
     * 获取套餐类型name
     *
     * @param type 套餐类型
     * @return name
     */
    private String getTypeName(int type) {
        // Maps plan types 0 to 5 to their labels; any other type gets the generic "套餐".
        if (type == 0) {
            return "累计套餐";
        } else if (type == 1) {
            return "月套餐";
        } else if (type == 2) {
            return "加油包";
        } else if (type == 3) {
            return "加速包";
        } else if (type == 4) {
            return "国际套餐";
        } else if (type == 5) {
            return "周期套餐";
        }
        return "套餐";
    }

    /**
     * 设置套餐类型背景色
     */
    private void setTypeBackground(int type, LinearLayout linearLayout) {
        // Type 4 has no image of its own and takes the default, like any unknown type.
        if (type == 0) {
            linearLayout.setBackgroundResource(R.mipmap.meal0);
        } else if (type == 1) {
            linearLayout.setBackgroundResource(R.mipmap.meal1);
        } else if (type == 2) {
            linearLayout.setBackgroundResource(R.mipmap.meal2);
        } else if (type == 3) {
            linearLayout.setBackgroundResource(R.mipmap.meal3);
        } else if (type == 5) {
            linearLayout.setBackgroundResource(R.mipmap.meal5);
        } else {
            linearLayout.setBackgroundResource(R.mipmap.meal_detail_defult);
        }
    }

    /**
     * 将start到end部分文字设为灰色小字
     */
    private void setGreyClickableText(TextView textView, String text, int start, int end) {
        // Styles [start, end) as 10dp grey text. Callers pass indexOf(" ") and the length, so for
        // "10G 月享" the span is [3,6) and covers " 月享"; for "10G " it covers only the trailing
        // space.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(text);

        if (BaseUtils.INSTANCE.notEmpty(text)) {
            // Equal bounds add no span, so the whole text keeps the view's default style.
            if (start != end) {
                // 设置start到end部分文字样式
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                    }

                    /**
                     * 在该方法中改变属性
                     *
                     * @param ds TextPaint
                     */
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setTextSize(BaseUtils.INSTANCE.Dp2px(10));
                        ds.setColor(Color.parseColor("#999999"));
                        ds.setUnderlineText(false);
                    }
                };
                // The ClickableSpan is used only for its updateDrawState hook; onClick does
                // nothing.
                style.setSpan(clickableSpan, start, end, 0);
            }
        }
        textView.setText(style);
    }

    /**
     * 将流量和通话数值部分设为白色大字
     */
    private void setWhiteSpanText(TextView textView, String text,int top, int start, int end) {
        // Styles the numbers of the top text in white at topTextSize. For "10G + 100分钟", start =
        // indexOf("G") = 2 and end = indexOf("分钟") = 9, giving spans [0,2) for "10" and [5,9) for
        // " 100".
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(text);

        if (BaseUtils.INSTANCE.notEmpty(text)) {
                // 设置流量数值部分文字样式
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                    }

                    /**
                     * 在该方法中改变属性
                     *
                     * @param ds TextPaint
                     */
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // topTextSize is read each time the span draws, not when the span is
                        // created.
                        ds.setTextSize(BaseUtils.INSTANCE.Dp2px(topTextSize));
                        ds.setColor(Color.parseColor("#FFFFFF"));
                        ds.setUnderlineText(false);
                    }
                };
            // With no "G" (minutes only, e.g. "100分钟"), the first span runs to end and covers the
            // minutes number instead.
            style.setSpan(clickableSpan, top, start==-1?end:start, 0);
            if (start!=-1 &&end!=-1) {
                // 设置通话数值部分文字样式
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                    }

                    /**
                     * 在该方法中改变属性
                     *
                     * @param ds TextPaint
                     */
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setTextSize(BaseUtils.INSTANCE.Dp2px(topTextSize));
                        ds.setColor(Color.parseColor("#FFFFFF"));
                        ds.setUnderlineText(false);
                    }
                };
                // The offset of 3 skips the " + " that setTopFlowText puts between the data and
                // minutes parts.
                style.setSpan(clickableSpan1, start+3, end, 0);
            }
        }
        textView.setText(style);
    }

    /**
     * 将价格的货币符号和小数部分设为红色文字
     */
    private void setRedPriceText(TextView textView, String text, int top, int start, int end) {
        // Styles the currency sign and the decimal part red at 17dp. The first span always ends at
        // index 1, so it covers exactly the leading "￥" when top is 0.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(text);

        if (BaseUtils.INSTANCE.notEmpty(text)) {
            // 设置货币符号部分文字样式
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                }

                /**
                 * 在该方法中改变属性
                 *
                 * @param ds TextPaint
                 */
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTextSize(BaseUtils.INSTANCE.Dp2px(17));
                    ds.setColor(Color.parseColor("#ff4747"));
                    ds.setUnderlineText(false);
                }
            };
            style.setSpan(clickableSpan, top, 1, 0);
            if (start!=-1 &&end!=-1) {
                // 设置小数部分文字样式
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                    }

                    /**
                     * 在该方法中改变属性
                     *
                     * @param ds TextPaint
                     */
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setTextSize(BaseUtils.INSTANCE.Dp2px(17));
                        ds.setColor(Color.parseColor("#ff4747"));
                        ds.setUnderlineText(false);
                    }
                };
                // Skipped when the string has no "."; formatPrice always yields one.
                style.setSpan(clickableSpan1, start, end, 0);
            }
        }
        textView.setText(style);
    }

    /**
     * 设置套餐流量月平均
     */
    private void setMidFlowText(int type,double data, int dayCount) {
        // For type 1, a 90-day plan with 30G shows "10G 月享" (30 / 3 months); other types show the
        // full amount. Negative data shows "无限量 ".
        StringBuilder builder = new StringBuilder();
        int dayMonth = dayCount / 30;
        // Plans under 30 days count as one month, which also avoids dividing by zero.
        if (dayMonth <= 0) {
            dayMonth = 1;
        }
        if (data > 0) {
            if (type ==1){
                builder.append(BaseUtils.INSTANCE.isLongOrDouble2(data/ dayMonth));
            }else {
                builder.append(BaseUtils.INSTANCE.isLongOrDouble2(data));
            }
            builder.append("G ");
        } else if (data < 0) {
            builder.append("无限量 ");
        }
        // "月享" is appended only for types 1 and 5 with a positive amount; for type 5 the amount is
        // not divided by months.
        if ((type ==5||type==1) && data>0){
            builder.append("月享");
        }

        String text = builder.toString();
        // Every branch reached from init ends with a space (data is nonzero there), so indexOf("
        // ") finds the start of the grey suffix.
        setGreyClickableText(binding.tvMidFlow, text, text.indexOf(" "), text.length());
    }

    /**
     * 设置顶部流量时间
     */
    private void setTopFlowText(int type ,double data, int call_time, int dayCount) {
        // Reset on every call because the field is static and may still hold 20 from an earlier
        // plan.
        topTextSize = 26;
        StringBuilder builder = new StringBuilder();
        int dayMonth = dayCount / 30;
        if (dayMonth <= 0) {
            dayMonth = 1;
        }
        if (data > 0) {
            if (type ==1){
                builder.append(BaseUtils.INSTANCE.isLongOrDouble2(data/ dayMonth));
            }else {
                builder.append(BaseUtils.INSTANCE.isLongOrDouble2(data));
            }
            builder.append("G");
        } else if (data < 0) {
            builder.append("无限量G");
            // Unlimited values use the smaller 20dp size, since the Chinese text is wider than a
            // number.
            topTextSize = 20;
        }
        if (call_time > 0) {
            // The " + " separator is added only when a data part was written before it.
            if (data!=0){
                builder.append(" + ");
            }
            if (type ==1){
                // Integer division: 300 minutes over a 90-day type 1 plan gives 100, and 100
                // minutes would give 33.
                builder.append(call_time/dayMonth);
            }else {
                builder.append(call_time);
            }
            builder.append("分钟");
        } else if (call_time < 0) {
            if (data!=0) {
                builder.append(" + ");
            }
            builder.append("无限量分钟");
            topTextSize = 20;
        }

        String text = builder.toString();
        // The "G" and "分钟" positions let setWhiteSpanText find the two numbers; either index is -1
        // when that part is absent.
        setWhiteSpanText(binding.tvTopFlow, text,0, builder.toString().indexOf("G"), builder.toString().indexOf("分钟"));
    }

    /**
     * 设置套餐通话月平均
     */
    private void setMidVoiceText(int type, int call_time, int dayCount) {
        // Works like setMidFlowText with minutes: type 1 divides by whole months (at least 1),
        // negative means unlimited, and "月享" follows positive values for types 1 and 5.
        StringBuilder builder = new StringBuilder();
        int dayMonth = dayCount / 30;
        if (dayMonth <= 0) {
            dayMonth = 1;
        }
        if (call_time > 0) {
            if (type == 1){
                // call_time / dayMonth is integer division, so the fraction is lost before
                // isLongOrDouble2 formats it.
                builder.append(BaseUtils.INSTANCE.isLongOrDouble2(call_time/ dayMonth));
            }else {
                builder.append(BaseUtils.INSTANCE.isLongOrDouble2(call_time));
            }
            builder.append("分钟 ");
        } else if (call_time < 0) {
            builder.append("无限量 ");
        }

        if ((type ==5||type==1) && call_time>0){
            builder.append("月享");
        }
        String text = builder.toString();
        setGreyClickableText(binding.tvMidVoice, text, text.indexOf(" "), text.length());
    }

    @Override
    public void dialogData(Object data) {

    }

    @Override
    public void dialogViewClick(View view, Object data) {
        // Clicks from the dialog opened by onClick when the card's is_maoning() is 1.
        switch (view.getId()) {
            case R.id.btn_confirm:
                submitNewCard();
                break;
            //去充值
            case R.id.tv_maon_ing:
                // Same routing as the charge button, but without the is_maoning check, since this
                // click already comes from that dialog.
                if (planData != null) {
                    if (planData.getType() == 2) {
                        CardCurrentPlanActivity.startAction(planData, cardAuth, payType);
                    } else {
                        PayCardActivity.startAction(planData, cardAuth, payType);
                    }
                }
                break;
        }
    }

    public String formatPrice(double price) {
        // Always two decimals and at least one integer digit: 0.5 gives "0.50"; DecimalFormat
        // rounds half-even by default, so 9.999 gives "10.00".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        return decimalFormat.format(price);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.goCharge.getId()) {
            if (planData != null) {
                // When is_maoning() is 1, the dialog is shown instead of routing to payment;
                // payment is then reached through dialogViewClick.
                if (cardAuth.is_maoning() == 1) {
                    dialogUtils.dialogMaoNing(this);
                    return;
                }
                if (planData.getType() == 2) {
                    CardCurrentPlanActivity.startAction(planData, cardAuth, payType);
                } else {
                    PayCardActivity.startAction(planData, cardAuth, payType);
                }
            }
        }

        if (id == binding.btnExchange.getId()) {
            // Opens the coupon exchange page in WebActivity, whatever the plan.
            WebActivity.start(WebActivity.couponExchangeUrl, "卡券兑换");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AllMealDetailActicityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Injection must come before init, which reads planData and cardAuth straight away.
        ARouter.getInstance().inject(this);
        init();
    }


}

/*
 * Runs the checkout screen for a plan purchase on one device, identified by imei, and pays for it
 * with WeChat Pay or Alipay. On start it reads the injected plan and card data, shows the price,
 * registers a local receiver for payment results and loads the user's coupons into a two-tab
 * bottom sheet, preselecting the largest usable discount. Clicks on the payment rows, start-date
 * options, agreement tick and coupon sheet update shared fields: payType, timeMode, startTime,
 * agreed and couponNo. submitPay reads those fields into a JSON order, and payWeChat or payAlipay
 * sends it to the server and hands the returned payload to PayHelper. A later local broadcast with
 * a success or failure action opens PayResultActivity.
 */
package com.mitano.m2m.activity.pay;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.AuthTask;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.databinding.ActivityPayDeviceFiveBinding;
import com.mitano.m2m.fragment.CardStockDiscountFragment;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.data.AllPlanData;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.CardStock;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.PayType;
import com.mitano.m2m.net.data.UsageData;
import com.mitano.m2m.net.data.WxPayData2;
import com.mitano.m2m.net.data.ZhifubaoPay;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.MWaitDialog;
import com.mitano.m2m.utils.YongMengUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.DialogUtils;
import com.mitano.m2m.view.TitleBarView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import biz.laenger.android.vpbs.BottomSheetUtils;

/**
 * The route string here must match the one built in start(), or navigation through the helper will
 * not reach this screen.
 */
@Route(path = "/app/PayDeviceFive")
public class PayDeviceFiveActivity extends BaseActivity implements DialogUtils.OnDialogClick , View.OnClickListener{

    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so
     * nothing may touch it before setContentView.
     */
    ActivityPayDeviceFiveBinding binding;
    /**
     * Set by the agreement tick and by the confirm button of the agreement dialog; the pay button
     * calls submitPay directly only when this is true.
     */
    private boolean agreed=false;
    /**
     * Toggled by dialogViewClick when the tick inside the refund-policy dialog is tapped; while
     * false, and when cardAuth.is_maoning() is 1, tapping the agreement row opens that dialog
     * instead of toggling agreed.
     */
    private boolean refundPolicyRead=false;
    /**
     * Beyond the note here, the code sets 1 when current_time is tapped, which fills startTime
     * with today, and 0 when select_time_ll is tapped; submitPay sends start_time only when this
     * is non-zero.
     */
    private int timeMode = 0;//0是立即生效，1是选择生效
    private int payType = 0;// 0 微信  1 支付宝
    /**
     * Tab titles for the available and unavailable coupon pages, filled in by getCardStock before
     * initDiscountFragment attaches them to the tab layout; index 0 is available, index 1
     * unavailable.
     */
    private String[]mTitles = new String[]{"", ""};
    /**
     * Holds the two coupon fragments once initDiscountFragment runs; index 0 is the usable list
     * and the one whose selection the sure button reads.
     */
    List<Fragment>fragments =new ArrayList<>();
    /**
     * Starts empty and is replaced by the server list only when the coupon response has state 1,
     * so the size checks in onClick stay false until then.
     */
    List<CardStock> cardStocks =new ArrayList<>();
    /**
     * Records whether getCardStock switched cardServerIndex from 1 to 0, so the callbacks restore
     * it only in that case.
     */
    boolean isLoadDiscount =false;
    ViewPagerBottomSheetBehavior bottomSheetBehavior;
    /**
     * The formatted full price before any discount, shown as soon as init runs.
     */
    String priceText;
    @Autowired(name = "band")
    UsageData.Plans bandPlan;
    LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver payReceiver;
    @Autowired(name = "imei")
    public String imei;
    @Autowired(name = "setMeal")
    public AllPlanData.PlanData planData;
    /**
     * Static, so the value injected for the latest screen is what every instance and the receiver
     * read; start() passes it as a parcelable.
     */
    @Autowired(name = "cardAuth")
    public static CardAuth cardAuth;
    /**
     * Whatever the caller passes is overwritten by initDiscountFragment once coupons load, and the
     * sure button changes it again; an empty value means no coupon is sent.
     */
    @Autowired(name = "amountNo")
    String couponNo ="";
    DialogUtils dialogUtils;
    private TimePickerView timePicker;
    //开始时间
    private String startTime=null;
    /**
     * Static handle to the live screen, set in init and cleared in onDestroy.
     */
    public static PayDeviceFiveActivity instance;
     /**
      * Built once by setAgreeView and shared by the inline agreement text and the agreement
      * dialog, so both carry the same clickable spans.
      */
     SpannableStringBuilder agreeText = new SpannableStringBuilder();

    public static void start(CardAuth cardAuth, String imei, AllPlanData.PlanData planData) {
        ARouter.getInstance()
                .build("/app/PayDeviceFive")
                .withString("imei", imei)
                .withParcelable("cardAuth", cardAuth)
                .withParcelable("setMeal", planData)
                .navigation();
    }

    /**
     * Injection has to run before init, because init reads planData and cardAuth straight away and
     * would fail on null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayDeviceFiveBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);
        init();
    }

    /**
     * Wires every clickable view to onClick, sets up the price, receiver, agreement text and
     * hidden coupon sheet, then starts the coupon request.
     */
    private void init() {

        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                finish();
            }
        });
        binding.wxPay.setOnClickListener(this);
        binding.zhifubaoPay.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);
        binding.selectTimeLl.setOnClickListener(this);
        binding.currentTime.setOnClickListener(this);
        binding.llIvSelect.setOnClickListener(this);
        binding.tvCurrentTimeText.setOnClickListener(this);
        binding.vHideBottom.setOnClickListener(this);
        binding.btnSure.setOnClickListener(this);
        binding.tvDiscount.setOnClickListener(this);

        dialogUtils =new DialogUtils();
        dialogUtils.setOnDialogClick(this);
        payType =0;
        // Plans of type 2 hide the start-date row, so timeMode stays 0 and no start_time is sent
        // for them unless the hidden views were tapped earlier.
        if (planData.getType() == 2) {
            binding.llDate.setVisibility(View.GONE);
        } else {
            binding.llDate.setVisibility(View.VISIBLE);
        }
        // isLongOrDouble formats the numeric price for display; the same helper formats the
        // discounted prices later.
        priceText = BaseUtils.INSTANCE.isLongOrDouble(planData.getC_price());
        binding.tvPrice.setText(priceText);

        // Receiver for the two payment-result actions; it stays registered until onDestroy
        // unregisters it.
        payReceiver=new MyPayBrocastReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("dialogPayAction");
        intentFilter.addAction("dialogPayActionFailed");
        localBroadcastManager.registerReceiver(payReceiver,intentFilter);
        instance=this;
        setAgreeView();
        // The sheet starts hidden and only opens through tv_discount once coupons exist.
        View cardView = findViewById(R.id.discountBottomSheet);
        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(cardView);
        bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);

        // Coupons are loaded for the logged-in user's id; the result drives the sheet tabs and the
        // default discount.
        getCardStock(Global.INSTANCE.getUserdata().getId());

    }

    /**
     * Single click handler for all views registered in init, dispatched by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The two payment rows act as a radio pair: each sets payType, swaps the check images
            // and relabels the pay button.
            case R.id.wx_pay:
                payType =0;
                binding.wxImg.setImageResource(R.mipmap.ic_radio_check);
                binding.zhifubaoImg.setImageResource(R.mipmap.ic_radio_uncheck);
                binding.btnPay.setText("微信支付");
                break;
            case R.id.zhifubao_pay:
                payType =1;
                binding.wxImg.setImageResource(R.mipmap.ic_radio_uncheck);
                binding.zhifubaoImg.setImageResource(R.mipmap.ic_radio_check);
                binding.btnPay.setText("支付宝支付");
                break;
            // Without agreement a dialog shows the same agreement text; confirming there sets
            // agreed and pays at once, while cancel clears it.
            case R.id.btn_pay:
                if(agreed){
                    submitPay();
                }else {
                    CustomDialog.build()
                            .setMaskColor(
                                    Color.parseColor("#4D000000"))
                            .setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_agree) {
                                @Override
                                public void onBind(CustomDialog dialog, View v) {
                                    TextView tvAgree=v.findViewById(R.id.tvAgree);
                                    tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
                                    tvAgree.setText(agreeText, TextView.BufferType.SPANNABLE);

                                    // Cancel also resets the inline tick so the screen matches
                                    // agreed=false.
                                    v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                            agreed =false;
                                            binding.ivSelect.setImageResource(R.drawable.ic_check_no);
                                        }
                                    });

                                    // Confirm dismisses before paying so the dialog does not sit
                                    // over the loading dialog that submitPay shows.
                                    v.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                            agreed =true;
                                            binding.ivSelect.setImageResource(R.mipmap.ic_check_yes);
                                            submitPay();
                                        }
                                    });
                                }
                            }).setAutoUnsafePlacePadding(false)
                            .show();
                }
                break;
            // Picks today as the start date and reveals an underlined date text that opens the
            // picker when tapped.
            case R.id.current_time:
                timeMode =1;
                binding.ivSelectTime.setImageResource(R.mipmap.ic_radio_uncheck);
                binding.ivCurrentTime.setImageResource(R.mipmap.ic_radio_check);
                binding.llCurrentTimeText.setVisibility(View.VISIBLE);
                binding.tvCurrentTimeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                // Formatted with the device default time zone, unlike the picker's lower bound,
                // which uses GMT+08:00.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date();
                String str = formatter.format(curDate);
                startTime=str;
                binding.tvCurrentTimeText.setText(str);
                break;
            // Switching to this option hides the date text but leaves startTime as it was; with
            // timeMode 0 it is simply not sent.
            case R.id.select_time_ll:
                timeMode =0;
                binding.ivCurrentTime.setImageResource(R.mipmap.ic_radio_uncheck);
                binding.ivSelectTime.setImageResource(R.mipmap.ic_radio_check);
                binding.llCurrentTimeText.setVisibility(View.GONE);
                break;
            case R.id.ll_iv_select:
                // The refund-policy dialog intercepts the first tap only when the card has
                // is_maoning() equal to 1; it returns before agreed changes, so that tap never
                // ticks the box.
                if(!refundPolicyRead){
                    if(cardAuth.is_maoning() == 1){
                        this.dialogUtils.dialogRefundPolicy(this);
                        return;
                    }
                }
                // Any later tap flips agreed and redraws the tick to match.
                agreed=!agreed;
                if(agreed){
                    binding.ivSelect.setImageResource(R.mipmap.ic_check_yes);
                } else {
                    binding.ivSelect.setImageResource(R.drawable.ic_check_no);
                }
                break;
            case R.id.tv_current_time_text:
                selectTime();
                break;
            // Both the sure button and the dim area outside the sheet apply the current choice
            // from the usable-coupon page and then hide the sheet.
            case R.id.btn_sure:
            case R.id.v_hideBottom:
                // 在这里处理优惠券的选择逻辑
                if(cardStocks.size()>0){

                    // Only the first fragment is read, because only usable coupons can be chosen.
                    CardStock cardStockData = ((CardStockDiscountFragment) fragments.get(0)).getCardStockData();
                    if (cardStockData != null) {
                        // A chosen coupon becomes couponNo and is taken off the displayed price;
                        // for a price of 100 and an amount of 20 the price text shows 80.
                        if (cardStockData.isChooseDiscount) {
                            couponNo=cardStockData.coupon_no;
                            setTvDiscountDes(cardStockData);
                            binding.tvDiscount.setText("-" + cardStockData.amount + "元 ");
                            binding.tvDiscount.setTextColor(Color.parseColor("#FF3D00"));
                            binding.tvPrice.setText(BaseUtils.INSTANCE.isLongOrDouble(planData.getC_price()-cardStockData.amount) + "");
                        }else {
                            // With nothing chosen the full price returns, and the label shows
                            // either the usable count or that none are available.
                            couponNo="";
                            binding.tvPrice.setText(BaseUtils.INSTANCE.isLongOrDouble(planData.getC_price()));
                            if(cardStockList(cardStocks,0).size()>0){
                                binding.tvDiscount.setText("可使用" + cardStockList(cardStocks,0).size() + "张 ");
                                binding.tvDiscount.setTextColor(Color.parseColor("#333333"));
                            } else {
                                binding.tvDiscount.setText("无可用优惠券");
                                binding.tvDiscount.setTextColor(Color.parseColor("#333333"));
                            }
                            binding.tvDiscountDes.setVisibility(View.GONE);
                            binding.llChooseDiscountDes.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // A null selection clears couponNo but leaves the price and labels as they
                        // were.
                        couponNo="";
                    }
                    bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
                }
                break;
            // Opens the sheet in its collapsed state when hidden and hides it when collapsed;
            // other states such as expanded are left alone.
            case R.id.tv_discount:
                if(cardStocks.size()>0){
                    if(bottomSheetBehavior.getState() == ViewPagerBottomSheetBehavior.STATE_HIDDEN){
                        bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
                    }else if(bottomSheetBehavior.getState() == ViewPagerBottomSheetBehavior.STATE_COLLAPSED){
                        bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
                    }
                }
                break;
        }
    }

    /**
     * Builds a year-month-day picker each time it is called, running from now to 31 December two
     * years ahead; the picked day becomes startTime and the date text.
     */
    private void selectTime() {

        // The lower bound is the current moment taken in the GMT+08:00 zone, so days before today
        // cannot be picked.
        Calendar startDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        Calendar endDate = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date1 = simpleDateFormat.format(new Date());
        // The year is parsed from the first four characters of today's date. Calendar months are
        // zero-based, so month index 11 is December. For year Y, the limit is 31 December of Y+2.
        endDate.set(Integer.parseInt(date1.substring(0, 4)) + 2, 11, 31);
        // The picker opens on the current date.
        Calendar selectedDate = Calendar.getInstance();

        // 创建时间选择器
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked Date is turned into the same yyyy-MM-dd form that the current_time
                // click writes, so submitPay always sends one format.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = formatter.format(date);
                binding.tvCurrentTimeText.setText(dateString);
                startTime=dateString;
                timePicker.dismiss();
            }
        })
                .setRangDate(startDate, endDate)
                .setDividerColor(Color.parseColor("#A9A9A9"))

                .setDate(selectedDate)
                .setSubmitColor(Color.parseColor("#FFA927"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)

                .build();
//时间 dialog修改
        Dialog mDialog = timePicker.getDialog();
        // Stretches the picker's content to full width at the bottom and gives the dialog window a
        // bottom animation and a light dim.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // 设置弹窗动画和位置
                dialogWindow.setWindowAnimations(R.style.DialogAnimation);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);// 设置背景变淡效果
            }
        }
        mDialog.show();
    }

    /**
     * Appends the agreement sentence once and makes its two titles clickable; the span offsets
     * depend on the exact text, so changing the wording means recounting them.
     */
    private void setAgreeView(){
        agreeText.append("我已仔细阅读并同意《通信用户入网服务协议》和《套餐退款协议》");
        // Characters 9 to 20, covered by end index 21, are the first bracketed title, from its
        // opening bracket to its closing bracket; tapping it opens a fixed web page.
        agreeText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ARouter.getInstance()
                        .build("/app/web")
                        .withString("url", "https://cardserver.example/weixin/question/guardian")
                        .withString("titleName", "协议书")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFA927"));
                ds.setUnderlineText(false);
            }
        },9,21, 0);
        // Characters 22 to 29, covered by end index 30, are the second bracketed title; its web
        // page depends on cardAuth.is_renxiaofeng(), 1 choosing the partner refund rule URL and
        // any other value the plan rule URL.
        agreeText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ARouter.getInstance()
                        .build("/app/web")
                        .withString("url", cardAuth.is_renxiaofeng() == 1?WebActivity.partnerRefundRuleUrl:WebActivity.comboRefundRuleUrl)
                        .withString("titleName", "套餐规则")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFA927"));
                ds.setUnderlineText(false);
            }
        },22,30, 0);
        // LinkMovementMethod is what makes the ClickableSpans react to taps; without it the spans
        // only change colour.
        binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgree.setText(agreeText, TextView.BufferType.SPANNABLE);
    }

    /**
     * Data callback from DialogUtils; nothing here uses it.
     */
    @Override
    public void dialogData(Object msg) {

    }

    /**
     * Clicks inside the refund-policy dialog arrive here; only the ivSelect tick matters, and each
     * tap flips refundPolicyRead, so tapping it twice turns it back off.
     */
    @Override
    public void dialogViewClick(View view, Object data) {
        switch (view.getId()) {
            case R.id.ivSelect:
                this.refundPolicyRead=!this.refundPolicyRead;
                break;
            default:
                break;
        }
    }

    /**
     * Requests the user's coupons for the five-type card, then hands the result to
     * initDiscountFragment whether or not the server reported success.
     */
    private void getCardStock(String userId) {
        // While cardServerIndex is 1, it is switched to 0 for this request. onNext sets it back to
        // 1 after the response has been handled, and onError does so when the request fails.
        if (ApiServiceManager.getSharedInstance().cardServerIndex == 1) {
            ApiServiceManager.getSharedInstance().cardServerIndex = 0;
            // Set only when the index was switched, so the callbacks never move an index that
            // started out as 0.
            isLoadDiscount = true;
        }
        // The two "0" arguments are sent as given; the last one is the card's new-coupon value
        // from cardAuth.
        ApiServiceManager.getSharedInstance()
                .getCardService()
                .getNewCoupon(userId,"0","0",cardAuth.getFive_new_coupon())
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<List<CardStock>>>(this, 1) {
                    @Override
                    public void onNext(HttpResult<List<CardStock>> result) {
                        super.onNext(result);
                        // Titles count usable and unusable coupons separately, using cardStockList
                        // with 0 and 1; with no coupons, or on a failed state, both tabs read
                        // zero.
                        if (result.state == 1) {
                            cardStocks =result.getData();
                            if(cardStocks.size()>0){
                                mTitles[0] = "可用优惠券(" + cardStockList(cardStocks,0).size() + ")";
                                mTitles[1] = "不可用优惠券(" + cardStockList(cardStocks,1).size() + ")";
                            }else {
                                mTitles[0] = "可用优惠券(" + 0 + ")";
                                mTitles[1] = "不可用优惠券(" + 0 + ")";
                            }
                        }else {
                            mTitles[0] = "可用优惠券(" + 0 + ")";
                            mTitles[1] = "不可用优惠券(" + 0 + ")";
                        }
                        // Runs on every onNext, so the tabs and fragments are always built even
                        // when the list is empty.
                        initDiscountFragment(cardStocks);
                        if (isLoadDiscount) {
                            ApiServiceManager.getSharedInstance().cardServerIndex = 1;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The index is restored before calling super, so it is put back even if
                        // the base observer's error handling throws or ends the screen.
                        if (isLoadDiscount) {
                            ApiServiceManager.getSharedInstance().cardServerIndex = 1;
                        }
                        super.onError(e);
                    }
                });
    }
    /**
     * Builds the two coupon pages, links tabs and pager both ways, and preselects the coupon with
     * the largest discount among the usable ones.
     */
    private void initDiscountFragment(List<CardStock> stockList) {
        // Index 0 holds usable coupons and index 1 unusable ones, matching the title order in
        // mTitles.
        fragments.add(CardStockDiscountFragment.getInstance(0));
        fragments.add(CardStockDiscountFragment.getInstance(1));
        // The adapter reads fragments and mTitles directly, so both have to be filled before this
        // line.
        binding.viewPager.setAdapter(new DiscountPagerAdapter(getSupportFragmentManager()));
        // Tab clicks move the pager and page swipes move the tab, keeping the two in step.
        binding.discountTab.setViewPager(binding.viewPager,mTitles);
        binding.discountTab.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 当选中一个Tab时的回调
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                // 当重新选中一个已经选中的Tab时的回调
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.discountTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Connects the pager to the bottom-sheet behaviour so the sheet can work with the
        // scrolling content of the current page.
        BottomSheetUtils.setupViewPager(binding.viewPager);

        // The usable list feeds both the automatic choice and fragment 0, so one filtering pass
        // decides both.
        List<CardStock> cardStockList = cardStockList(stockList,0);
        // Replaces any incoming amountNo with the best usable coupon, or with an empty string if
        // none qualifies.
        couponNo =getAmountNo(cardStockList,planData.getC_price());
        if(cardStockList.size()>0){
            // When no coupon number came back, only the count of usable coupons is shown and the
            // full price stays.
            if(!BaseUtils.INSTANCE.notEmpty(couponNo)){
                binding.tvDiscount.setText(cardStockList(cardStocks,0).size()+ "张可用 ");
                binding.tvDiscount.setTextColor(Color.parseColor("#333333"));
            }else {
                // Finds the chosen coupon again to show its amount, lower the price, mark it
                // chosen and tell fragment 0 which row to highlight.
                for (int i = 0; i < cardStockList.size(); i++) {
                    if(couponNo.equals(cardStockList.get(i).coupon_no)){
                        binding.tvDiscount.setText("-" + cardStockList.get(i).amount + "元 ");
                        binding.tvDiscount.setTextColor(Color.parseColor("#FF3D00"));
                        binding.tvPrice.setText(BaseUtils.INSTANCE.isLongOrDouble(planData.getC_price()-cardStockList.get(i).amount)+"");
                        cardStockList.get(i).isChooseDiscount=true;
                        setTvDiscountDes(cardStockList.get(i));
                        ((CardStockDiscountFragment) fragments.get(0)).setInitCardStockPosition(i);
                        break;
                    }
                }
            }
        }

        // Fragments receive data only when the server list is non-empty; otherwise they stay
        // without data.
        if(stockList.size()>0){
            CardStockDiscountFragment instance = (CardStockDiscountFragment)fragments.get(0);
            instance.setPlansData(cardStockList);
            CardStockDiscountFragment instance2 = (CardStockDiscountFragment)fragments.get(1);
            instance2.setPlansData(cardStockList(stockList,1));
        }
    }

    /**
     * Shows the line stating that one coupon is selected and how much it takes off, and hides the
     * prompt to choose one.
     */
    public void setTvDiscountDes(CardStock cardStock){
        binding.tvDiscountDes.setVisibility(View.VISIBLE);
        binding.llChooseDiscountDes.setVisibility(View.GONE);
        binding.tvDiscountDes.setText("已选择优惠券1张，可优惠减免" + cardStock.amount + "元");
    }

    /**
     * Pager adapter over the shared fragments list and mTitles; getPageTitle assumes no more
     * positions than mTitles has entries.
     */
    private class DiscountPagerAdapter extends FragmentPagerAdapter {
        public DiscountPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // 根据postion返回可用与不可用的Fragment
            return fragments.get(position);
        }
        /**
         * Titles come from mTitles, which getCardStock has already filled with the coupon counts.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

    }

    /**
     * Splits coupons by the plan price and the current time; isUnUse 0 returns usable ones, any
     * other value returns the unusable ones, and use_status is written on the items passed in.
     */
    private List<CardStock> cardStockList (List<CardStock> data,int isUnUse){
        //消费未满减免，大于减免金额的，优惠券过期
        List<CardStock> cardStockList =new ArrayList<>();
        // Coupons whose full_amount is above the plan price cannot be used; they get use_status 1.
        // For a price of 50, a coupon with a full_amount of 100 lands here.
        List<CardStock> cardStockOnList =new ArrayList<>();
        // A full_amount equal to the price still counts as usable.
        for (int i = 0; i < data.size(); i++) {
            if(data.get(i).full_amount<=planData.getC_price()){
                cardStockList.add(data.get(i));
            }else {
                data.get(i).use_status=1;
                cardStockOnList.add(data.get(i));
            }
        }

        List<CardStock> onList =new ArrayList<>();
        List<CardStock> mList =new ArrayList<>();
        // Now is formatted in the same pattern as end_time so that getTimeCompareSize can parse
        // both strings.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = dateFormat.format(new Date(System.currentTimeMillis()));
        for (CardStock cs:cardStockList){
            // A result of 1 means end_time is earlier than now; 2, 3 and the parse-failure value 0
            // all keep the coupon in the usable list.
            int compareSize = getTimeCompareSize(format, cs.end_time);
            if(compareSize !=1){
                onList.add(cs);
            }else {
                // Expired coupons that met the price threshold are marked -1 and moved into the
                // unusable list.
                cs.use_status=-1;
                mList.add(cs);
            }
        }

        // The unusable list holds the coupons that fail the threshold first, followed by the
        // expired ones.
        cardStockOnList.addAll(mList);

        // Coupons that fail the threshold and have also expired end up with -1, which overwrites
        // the 1 set earlier.
        for (CardStock cs:cardStockOnList){
            int compareSize = getTimeCompareSize(format, cs.end_time);
            if(compareSize ==1){
                cs.use_status=-1;
            }
        }

        if(isUnUse ==0){
            return onList;
        }

        return cardStockOnList;
    }

    /**
     * Compares two yyyy-MM-dd HH:mm:ss strings: 1 when endTime is before startTime, 2 when they
     * are equal, 3 when endTime is later, and 0 when either fails to parse.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        int i = 0;
        //设置日期格式
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // A ParseException is only printed, so unparseable input falls through with i still 0.
        try {
            // 比较时间大小如果不需要那么详细的话可以将DateFormat对象的日期格式修改一下即可
            Date dt1 = df.parse(startTime);
            Date dt2 = df.parse(endTime);
            if (dt2.getTime()<dt1.getTime()) {
                //表示为startTime 晚于 endTime
                // 结束时间早1
                i = 1;
            } else if (dt2.getTime()==(dt1.getTime())) {

                // 开始等于结束2
                i = 2;
            } else if (dt2.getTime()>dt1.getTime()){

                // 开始早于结束3
                i = 3;

            }

        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return i;
    }

    /**
     * Returns the coupon number with the largest amount among coupons whose full_amount does not
     * exceed price, or an empty string; for a price of 30 and coupons of (20, 5), (25, 8) and (40,
     * 10) it picks the second.
     */
    private String  getAmountNo(List<CardStock> data,double price){
        String couponNo="";
        long amount=0;
        for (int i = 0; i < data.size(); i++) {
            // The strict comparison keeps the first of equal amounts and never picks a coupon
            // whose amount is 0 or less, since the running best starts at 0.
            if(data.get(i).full_amount<=price&&amount<data.get(i).amount){
                amount=data.get(i).amount;
                couponNo=data.get(i).coupon_no;
            }
        }
        return couponNo;
    }

    /**
     * finish() is called after super, so the screen closes even if the base class handles the back
     * press another way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Unregistering the receiver and clearing the static instance stop result broadcasts from
     * reaching a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(payReceiver);
        }
        localBroadcastManager = null;
        instance = null;
    }

    /**
     * Builds the order as a JSON map from the shared fields and sends it through the WeChat or
     * Alipay path chosen by payType.
     */
    public void submitPay() {
        YongMengUtils.INSTANCE.record(this,"1000031");
        MWaitDialog.INSTANCE.show(this,"加载中");
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);

        // payType 0 sends WXCZAPP plus app_yinlian 1; any other value sends ALIPAY_CZ.
        if (payType == 0) {
            map.put("pay_type", "WXCZAPP");
            map.put("app_yinlian", 1);
        } else {
            map.put("pay_type", "ALIPAY_CZ");
        }

        // start_time is sent only when timeMode is non-zero, meaning the current_time option was
        // chosen.
        if (timeMode != 0) {
            map.put("start_time", startTime);
        }

        // rating_id and price are sent as strings, with the full price even when a coupon applies,
        // so the coupon is identified only by money_coupon_no.
        map.put("rating_id", String.valueOf(planData .getId()));
        map.put("price", String.valueOf(planData.getC_price()));

        // Band ids go only with type 2 plans, and only when a band plan was injected.
        if (planData.getType() == 2) {
            if (bandPlan != null ) {
                map.put("band_rating_id", bandPlan.id);
                map.put("band_order_id", bandPlan.order_id);
            }
        }

        map.put("user_id", Global.INSTANCE.getUserdata().getAccount().getUser_id());
        map.put("env", "app");

        // The coupon number is left out entirely when it is empty.
        if(BaseUtils.INSTANCE.notEmpty(couponNo)){
            map.put("money_coupon_no", couponNo);
        }

        // Jackson turns the map into the JSON string used as the request body.
        ObjectMapper mapper = new ObjectMapper();

        String data = null;

        try {
            data = mapper.writeValueAsString(map);
        } catch (IOException ignored) {

        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);

        // Only values 0 and 1 lead to a request; any other payType sends nothing.
        if (payType == 0) {
            payWeChat(requestBody);
        } else if (payType == 1) {
            payAlipay(requestBody);
        }

    }

    /**
     * Creates a WeChat order on the server; on success the returned data goes to PayHelper with a
     * fresh PayReq, otherwise the server message is shown.
     */
    public void payWeChat(RequestBody requestBody) {

        ApiServiceManager.getSharedInstance()
                .getIotFiveService()
                .createWxPayOrder(requestBody)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult<WxPayData2>>(PayDeviceFiveActivity.this) {
                    @Override
                    public void onNext(HttpResult<WxPayData2> result) {
                        super.onNext(result);

                        // WaitDialog is dismissed in the success, failure and error paths alike.
                        if (result.state == 1) {
                            WaitDialog.dismiss();
                            PayHelper.INSTANCE.payWeiXin(new PayReq(),result.getData());
                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.showLongToast(result.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        WaitDialog.dismiss();
                    }
                });

    }

    /**
     * Creates an Alipay order; on success the sdk string from the response goes to PayHelper
     * together with an AuthTask bound to this screen.
     */
    public void payAlipay(RequestBody requestBody) {

        ApiServiceManager.getSharedInstance()
                .getIotFiveService()
                .createAliPayOrder(requestBody)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult<ZhifubaoPay>>(PayDeviceFiveActivity.this) {
                    @Override
                    public void onNext(HttpResult<ZhifubaoPay> result) {
                        super.onNext(result);

                        if (result.state == 1) {
                            WaitDialog.dismiss();
                            // The AuthTask is built with this activity, so the screen has to still
                            // be alive when the response arrives, which bindToLifecycle helps
                            // ensure.
                            PayHelper.INSTANCE.payAlipay(new AuthTask(PayDeviceFiveActivity.this),result.getData().sdk);
                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.showLongToast(result.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        WaitDialog.dismiss();
                    }
                });

    }

    /**
     * Turns the two local payment-result actions into the result screen, passing success or
     * failure along with cardAuth, the NewDeviceFive pay type and imei.
     */
    public class MyPayBrocastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions other than the two registered in init fall through and do nothing.
            if(intent.getAction().equals("dialogPayAction")){
                PayResultActivity.startAction(true, cardAuth, PayType.NewDeviceFive,imei);
            }else if(intent.getAction().equals("dialogPayActionFailed")){
                PayResultActivity.startAction(false, cardAuth, PayType.NewDeviceFive,imei);
            }

        }
    }

}

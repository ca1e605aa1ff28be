/*
 * Shows one dual-card device: traffic, days left, both card numbers, activation and real-name
 * states, plus live online, signal and operator data for type 5. start() puts the device data,
 * card auth, device number and recharge flag on the route; onCreate injects them, then runs
 * setRealName and setupViews, which onRestart repeats. setupViews shows a wait dialog and calls
 * loadDeviceData, which fills the views, dismisses it and, for type 5, starts a one-minute timer
 * polling fetchDeviceInfo. Each poll stores imei and deviceOnlineStatus, which onClick and
 * dialogViewClick read to gate and send an operator switch.
 */
package com.mitano.m2m.activity.device;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.activity.meal.AllMealActivity;
import com.mitano.m2m.databinding.ActivityMifiTwoBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.DeviceData;
import com.mitano.m2m.net.data.DeviceInfoYuntu;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.PayType;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.YongMengUtils;
import com.mitano.m2m.utils.OperatorUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.DialogUtils;
import com.mitano.m2m.view.TitleBarView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

//双卡设备
@Route(path = "/app/deviceTwo")
public class DeviceTwoActivity extends BaseActivity implements DialogUtils.OnDialogClick, View.OnClickListener {

    /**
     * Inflated in onCreate before anything touches the views; every screen update goes through it.
     */
    ActivityMifiTwoBinding binding;

    /**
     * Injected from the device_num extra; shown as the device number and sent with each
     * getDeviceInfoYuntu poll.
     */
    @Autowired(name = "device_num")
    String deviceNum;

    /**
     * Injected from the deviceData extra and must be set before setRealName and setupViews run,
     * because they read its card, data and bind lists directly.
     */
    @Autowired
    DeviceData deviceData;


    /**
     * Set only by a successful fetchDeviceInfo response, so it stays null until the first poll
     * answers; dialogViewClick sends it with the switch request.
     */
    String imei;
    /**
     * Injected from rechargeFlag, which start() takes from deviceData.isFlag(); false makes
     * loadDeviceData show the recharge prompt.
     */
    @Autowired
    boolean rechargeFlag;
    /**
     * Passed on to the meal and detail screens; setRealNameStatus overwrites its status with 1 or
     * 2 from the main card's auth state each time the data loads.
     */
    @Autowired
    CardAuth cardAuth;

    /**
     * Created only for type 5 devices; loadDeviceData cancels the old one before making a new one
     * and onDestroy cancels it, so one poller runs per activity.
     */
    Timer statusTimer;
    private WaitDialog waitDialog;
    /**
     * Starts at 0, so until a poll reports 1 the change-network button shows the offline dialog
     * instead of the operator choices.
     */
    int deviceOnlineStatus;

    /**
     * Whole days from today until endTime in yyyy-MM-dd form; an expiry three days ahead gives 3,
     * a past expiry gives 0, and an unparsable string also returns 0.
     */
    private long dateDiff(String endTime) {
        long day = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date expiryDate;
        try {
            expiryDate = sdf.parse(endTime);
            // Formatting and re-parsing now drops the time of day, so both dates sit at midnight
            // and the difference counts whole days.
            Date today = sdf.parse(sdf.format(new Date(System.currentTimeMillis())));
            // Long division truncates any partial day toward zero.
            day = (expiryDate.getTime() - today.getTime()) / DateUtils.DAY_IN_MILLIS;
            if (day < 0) {
                day = 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 精确位数
     * @return 两个参数的商
     */
    private static double div(double v1, double v2, int scale) {
        // Going through Double.toString keeps the decimal form shown for the double, so 0.1 stays
        // 0.1 rather than its long binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half up at scale digits: div(1536, 1024, 1) gives 1.5 and div(1000, 1024, 1)
        // gives 1.0, since 0.976 rounds up.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * Labels a size with one decimal; gb divides by 1024 first. Callers set gb at 1024 or more, so
     * 1536 becomes 1.5GB and 512 becomes 512.0MB.
     */
    private String formatSize(double size, boolean gb) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(1);
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        String result;
        if (gb) {
            result = div(size, 1024, 1) + "GB";
        } else {
            result = div(size, 1, 1) + "MB";
        }
        return result;
    }

    /**
     * Puts the ICCID on the system clipboard as plain text with an empty label and confirms it in
     * a long toast.
     */
    private void copyIccid(String iccid) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("", iccid);
        cm.setPrimaryClip(clipData);
        ToastUtils.showLongToast("已经复制ICCID: " + iccid);
    }

    /**
     * True only when a second bind plan exists and its ICCID is non-empty and at least 19
     * characters, which lets callers take substring(0, 19) from it.
     */
    private boolean hasSecondIccid() {
        DeviceData.DataBean data = deviceData.getData();
        return data.getBind_plans().size() >= 2 && BaseUtils.INSTANCE.notEmpty(data.getBind_plans().get(1).getIccid())
                && data.getBind_plans().get(1).getIccid().length() >= 19;
    }

    /**
     * Fills the screen from the injected deviceData; type 5 also starts the live poll, and type 4
     * hides the per-card and radio views.
     */
    private void loadDeviceData() {
        if (deviceData.getType() == 5) {
            if (statusTimer != null) {
                statusTimer.cancel();
            }
            statusTimer = new Timer();
            // First run is immediate, then every 60 000 ms, on the Timer's own thread.
            statusTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    fetchDeviceInfo();
                }
            }, 0, 60 * 1000);
            // Type 5 hides the second status and real-name labels, though setCardStatus and
            // setRealNameStatus still write to them.
            binding.tvMainStatus4.setVisibility(View.GONE);
            binding.tvMainRealname4.setVisibility(View.GONE);
        } else if (deviceData.getType() == 4) {
            // Type 4 hides both card blocks, the online label, and the signal and network views.
            binding.llMainCard.setVisibility(View.GONE);
            binding.llSecondCard.setVisibility(View.GONE);
            binding.tvDeviceOnline.setVisibility(View.GONE);
            binding.tvMainRf.setVisibility(View.GONE);
            binding.layoutFirstNet.setVisibility(View.GONE);
            binding.tvRf.setVisibility(View.GONE);
        }
        DeviceData.CardBean card = deviceData.getCard();
        int type = deviceData.getType();
        String iccid = card.getIccid();

        DeviceData.DataBean data = deviceData.getData();
        DeviceData.DataBean.BindIccidsBean bindIccidsBean = deviceData.getData().getBindIccids().get(0);
        double day = data.getDay();
        double total = data.getTotal();
        double used = data.getUsed();
        binding.mainCardNumber.setText(iccid);
        binding.deviceNumber.setText(deviceNum);
        // Each figure switches to GB once it reaches 1024, so a day value of 2048 shows as 2.0GB.
        binding.tvDayUsed.setText(formatSize(day, day >= 1024));
        binding.tvUsed.setText("总量：" + formatSize(total, total >= 1024));
        binding.tvDayUsed2.setText("今日使用：" + formatSize(day, day >= 1024));
        binding.tvMonthUsed.setText("本月使用：" + formatSize(used, used >= 1024));
        binding.tvLeftDay.setText("剩余天数：" + dateDiff(data.getExpired_at()) + "天");
        setCardStatus(card.getStatus());
        setRealNameStatus(card.getAuth_status(), 1);
        // The two prompts exclude each other: without rechargeFlag the recharge dialog shows, with
        // it the not-real-named tip shows when auth status is not 3.
        if (!rechargeFlag) {
            rechargeDialog(card.getIccid());
        }
        if (card.getAuth_status() != 3 && rechargeFlag) {
            showNotRealNamedTip();
        }
        // The second card appears only when a second bind plan with a non-empty ICCID exists; its
        // number is cut to the first 19 characters.
        if (data.getBind_plans().size() >= 2 && BaseUtils.INSTANCE.notEmpty(data.getBind_plans().get(1).getIccid())) {
            binding.secondCardNumber.setText(data.getBind_plans().get(1).getIccid().substring(0, 19));
            setRealNameStatus(data.getSecond_has_real_name(), 2);
            // With the main card verified but the second not (its verified code is 2), the second
            // card's label gets meal_bg3 and white text to invite a tap.
            if (card.getAuth_status() == 3 && data.getSecond_has_real_name() != 2) {
                binding.tvSecondRealname.setBackgroundResource(R.drawable.meal_bg3);
                binding.tvSecondRealname.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // Type 4 devices prompt for the second card's real-name step at once; other types wait
            // for a tap on the label or the change-network button.
            if (card.getAuth_status() == 3 && data.getSecond_has_real_name() != 2 && type == 4)
                showRealNameDialog(data.getBind_plans().get(1).getIccid().substring(0, 19), data.getSecond_card_source());
        }
        if (waitDialog != null) {
            waitDialog.doDismiss();

        }
    }


    /**
     * Non-cancelable prompt for an unrecharged device: OK opens the device meal purchase screen,
     * and every way out, OK, cancel or back, finishes this activity.
     */
    private void rechargeDialog(String iccid) {
        MessageDialog.build()
                .setTitle("提示")
                .setCancelable(false)
                .setMessage("检测该设备未充值")
                .setOkButton("立即充值", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        AllMealActivity.startAction(cardAuth, PayType.Device);
                        finish();
                        return true;
                    }
                })
                .setOnBackPressedListener(new OnBackPressedListener() {
                    @Override
                    public boolean onBackPressed(BaseDialog baseDialog) {
                        finish();
                        return false;
                    }
                })
                .setCancelButton("取消", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        finish();
                        return false;
                    }
                }).setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#999999")))
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .show(this);
    }

    /**
     * Runs from onCreate and again from onRestart, so each call makes a new DialogUtils, reloads
     * the data and sets the same listeners again; the wait dialog is reused once made.
     */
    private void setupViews() {
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                finish();
            }
        });
        if (waitDialog == null) {
            waitDialog = WaitDialog.setMessage("加载中");
        }
        waitDialog.show();
        dialogUtils = new DialogUtils();
        dialogUtils.setOnDialogClick(this);
        loadDeviceData();
        binding.llCharge.setOnClickListener(this);
        binding.imgChangeDevice.setOnClickListener(this);
        binding.btnChangeNet.setOnClickListener(this);
        binding.btnRule.setOnClickListener(this);
        binding.nowRealName.setOnClickListener(this);
        binding.llService.setOnClickListener(this);
        binding.tvCopy.setOnClickListener(this);
        binding.tvCopy2.setOnClickListener(this);
        binding.tvSecondRealname.setOnClickListener(this);
    }

    /**
     * Writes one activation label to both status views for codes 0 to 5; any other code leaves the
     * labels unchanged.
     */
    private void setCardStatus(int status) {
        switch (status) {
            case 0:
                binding.tvMainStatus.setText("未激活");
                binding.tvMainStatus4.setText("未激活");

                break;
            case 1:
                binding.tvMainStatus.setText("已激活");
                binding.tvMainStatus4.setText("已激活");
                break;
            case 2:
                binding.tvMainStatus.setText("已停机");
                binding.tvMainStatus4.setText("已停机");
                break;
            case 3:
                binding.tvMainStatus.setText("已废弃");
                binding.tvMainStatus4.setText("已废弃");
                break;
            case 4:
                binding.tvMainStatus.setText("可测试");
                binding.tvMainStatus4.setText("可测试");
                break;
            case 5:
                binding.tvMainStatus.setText("可激活");
                binding.tvMainStatus4.setText("可激活");
                break;
        }
    }

    /**
     * Codes 1, 2 and 3 pick an operator icon, the same codes dialogViewClick sends; any other code
     * hides the icon and shows the text label.
     */
    private void setCurrNet(int op) {
        binding.imgCurrNet.setVisibility(View.VISIBLE);
        switch (op) {
            case 3:
                binding.imgCurrNet.setImageResource(R.mipmap.home_icon_dianxin);
                binding.tvCurrNet.setVisibility(View.GONE);
                break;
            case 2:
                binding.imgCurrNet.setImageResource(R.mipmap.home_icon_liantong);
                binding.tvCurrNet.setVisibility(View.GONE);
                break;
            case 1:
                binding.imgCurrNet.setImageResource(R.mipmap.home_icon_yidong);
                binding.tvCurrNet.setVisibility(View.GONE);
                break;
            default:
                binding.tvCurrNet.setVisibility(View.VISIBLE);
                binding.imgCurrNet.setVisibility(View.GONE);
        }
    }

    /**
     * Only state 1 counts as online; every other value shows offline.
     */
    private void setDeviceState(int state) {
        if (state == 1) {
            binding.tvDeviceOnline.setText("在线");
        } else {
            binding.tvDeviceOnline.setText("离线");
        }
    }

    /**
     * Hides the not-verified view when the main card's auth status is 3, otherwise the verified
     * view.
     */
    private void setRealName() {
        if (deviceData.getCard().getAuth_status() == 3) {
            binding.realNameFalse.setVisibility(View.GONE);
        } else {
            binding.realNameTrue.setVisibility(View.GONE);
        }
    }

    /**
     * Shown when change-network is tapped while deviceOnlineStatus is not 1; the button only
     * closes the dialog.
     */
    private void showDeviceState() {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("设备处于离线状态")
                .setOkButton("知道了", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                })
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .show(this);
    }

    private void showNotRealNamedTip() {
        MessageDialog.build()
                .setTitle("检测到卡未实名")
                .setMessage("如果未实名，请点击去实名按钮。\n如果已经实名，请稍后重新查询。\n实名需要一些时间审核，请耐心等候。")
                .setOkButton("知道了")
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .show(this);
    }

    /**
     * Maps signal to six icons, with 0 treated like anything at or below -120; for example -100
     * falls in (-105, -97] and gets sao_icon_03, and anything above -85 gets sao_icon_05.
     */
    private void setRfSignal(int rfSignal) {
        if (rfSignal == 0 || rfSignal <= -120) {
            binding.tvMainRf.setImageResource(R.mipmap.rf_01);
        } else if (rfSignal <= -110 && rfSignal > -120) {
            binding.tvMainRf.setImageResource(R.mipmap.sao_icon_01);
        } else if (rfSignal <= -105 && rfSignal > -110) {
            binding.tvMainRf.setImageResource(R.mipmap.sao_icon_02);
        } else if (rfSignal <= -97 && rfSignal > -105) {
            binding.tvMainRf.setImageResource(R.mipmap.sao_icon_03);
        } else if (rfSignal <= -85 && rfSignal > -97) {
            binding.tvMainRf.setImageResource(R.mipmap.sao_icon_04);
        } else if (rfSignal > -85) {
            binding.tvMainRf.setImageResource(R.mipmap.sao_icon_05);
        }
    }

    /**
     * The slots use different codes for verified: slot 1 needs 3 and also sets cardAuth status 1,
     * else 2; slot 2 needs 2. Any other slot changes nothing.
     */
    private void setRealNameStatus(int status, int slot) {
        switch (slot) {
            case 1:
                if (status == 3) {
                    cardAuth.setStatus(1);
                    binding.tvMainRealname.setText("已实名");
                    binding.tvMainRealname4.setText("已实名");
                } else {
                    cardAuth.setStatus(2);
                    binding.tvMainRealname.setText("未实名");
                    binding.tvMainRealname4.setText("未实名");
                }
                break;
            case 2:
                if (status == 2) {
                    binding.tvSecondRealname.setText("已实名");
                } else {
                    binding.tvSecondRealname.setText("未实名");
                }
                break;
        }
    }

    /**
     * Navigation keys must match the names the injector reads; rechargeFlag comes from
     * deviceData.isFlag(), so deviceData must be non-null.
     */
    public static void start(DeviceData deviceData, CardAuth cardAuth, String deviceNum) {
        ARouter.getInstance().build("/app/deviceTwo")
                .withString("device_num", deviceNum)
                .withBoolean("rechargeFlag", deviceData.isFlag())
                .withParcelable("deviceData", deviceData)
                .withParcelable("cardAuth", cardAuth)
                .navigation();
    }

    /**
     * Polls by device number and new_type_yuntu; code 0 updates online state, signal, operator and
     * imei, any other code finishes the activity and toasts the server message.
     */
    private void fetchDeviceInfo() {
        ApiServiceManager.getSharedInstance().getPushService().getDeviceInfoYuntu(deviceNum, deviceData.getNew_type_yuntu())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .compose(applySchedulers()).subscribe(new BaseObserver<DeviceInfoYuntu>(this) {

            @Override
            public void onNext(DeviceInfoYuntu deviceInfoYuntu) {
                super.onNext(deviceInfoYuntu);
                if (deviceInfoYuntu.getCode()==0){
                    DeviceInfoYuntu.Response deviceInfo = deviceInfoYuntu.getData();
                    deviceOnlineStatus = deviceInfo.getOnlineStatus();
                    imei = deviceInfo.getImei();
                    setDeviceState(deviceInfo.getOnlineStatus());
                    setRfSignal(deviceInfo.getSignals());
                    setCurrNet(deviceInfo.getOperator());
                }else {
                    finish();
                    ToastUtils.showLongToast(deviceInfoYuntu.getMsg());
                }
            }
        });

    }

    @Override
    public void dialogData(Object t) {


    }

    /**
     * Maps the tapped operator item to 1, 2 or 3, or -1 for any other view, and sends it with the
     * stored imei; the toast reports only whether the code was 0.
     */
    @Override
    public void dialogViewClick(View view, Object obj) {
        int id = view.getId();
        int op;
        switch (id) {
            default:
                op = -1;
                break;
            case R.id.move:
                op = 1;
                break;
            case R.id.unicom:
                op = 2;
                break;
            case R.id.telecom:
                op = 3;
                break;
        }
        ApiServiceManager.getSharedInstance().getPushService().switchOperator(imei, op, deviceData.getNew_type_yuntu())
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult>(this) {
                    @Override
                    public void onNext(HttpResult result) {
                        String resultText = result + "";
                        if (result.getCode()==0){
                            ToastUtils.showLongToast("切换成功，请稍后查询");
                        }else {
                            ToastUtils.showLongToast("切换失败，请尝试切换其他运营商");
                        }
                    }
                });
    }

    /**
     * Each check is a separate if, so one tap runs the branch for whichever view it came from.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == binding.llCharge.getId()) {
            DeviceDetailActivity.startWithCardAuth(cardAuth);
        }

        if (id == binding.imgChangeDevice.getId()) {
            finish();
        }

        if (id == binding.btnChangeNet.getId()) {
            // Switching needs the device online; an unverified second card (not 2) first gets the
            // real-name prompt, and only a verified one opens the operator choices.
            if (deviceOnlineStatus == 1) {
                if (deviceData.getData().getSecond_has_real_name() != 2) {
                    if (hasSecondIccid())
                        showRealNameDialog(deviceData.getData().getBind_plans().get(1).getIccid().substring(0, 19), deviceData.getData().getSecond_card_source());
                } else {
                    dialogUtils.dialogOperatorTwo(DeviceTwoActivity.this);
                }
            } else {
                showDeviceState();
            }
        }

        if (id == binding.btnRule.getId()) {
            // is_renxiaofeng() equal to 1 selects the partner refund rule page, anything else the
            // combo rule page.
            int type = cardAuth.is_renxiaofeng();
            ARouter.getInstance().build("/app/web").withString("url", type == 1 ? WebActivity.partnerRefundRuleUrl : WebActivity.comboRefundRuleUrl).withString("titleName", "套餐规则").navigation();
        }

        if (id == binding.nowRealName.getId()) {
            DeviceData.CardBean card = deviceData.getCard();
            // isFlag() true opens the operator's real-name page for the main card's ICCID and
            // source; false sends the user to buy a device meal first.
            if (deviceData.isFlag()) {
                OperatorUtils.openByOperator(card.getIccid(), Global.INSTANCE.getCARDSERVER() + "/weixin/new_card/real_name_back?iccid=" + card.getIccid() + "&source=" + card.getSource(), this);
            } else {
                AllMealActivity.startAction(cardAuth, PayType.Device);
            }
        }


        if (id == binding.llService.getId()) {
            YongMengUtils.INSTANCE.record(this,"1000034");
            Intent intent = new Intent(DeviceTwoActivity.this, WebActivity.class);
            // Type 4 devices get customerServiceUrl, others moorChatUrl.
            intent.putExtra("url", deviceData.getType() == 4 ? WebActivity.customerServiceUrl : WebActivity.moorChatUrl);
            startActivity(intent);
        }
        if (id == binding.tvCopy.getId()) {
            copyIccid(binding.mainCardNumber.getText().toString());
        }
        if (id == binding.tvCopy2.getId()) {
            copyIccid(binding.secondCardNumber.getText().toString());
        }
        if (id == binding.tvSecondRealname.getId()) {
            // Same three conditions that styled this label in loadDeviceData, plus the
            // 19-character ICCID check.
            if (deviceData.getCard().getAuth_status() == 3 && deviceData.getData().getSecond_has_real_name() != 2 && hasSecondIccid())
                showRealNameDialog(deviceData.getData().getBind_plans().get(1).getIccid().substring(0, 19), deviceData.getData().getSecond_card_source());
        }
    }

    DialogUtils dialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMifiTwoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Injection has to come before setRealName and setupViews, which read deviceData, cardAuth
        // and rechargeFlag.
        ARouter.getInstance().inject(this);
        setRealName();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the one-minute poll so it no longer calls fetchDeviceInfo after the
        // activity is gone.
        if (statusTimer != null)
            statusTimer.cancel();
    }

    @Override
    protected void onRestart() {
        // Coming back re-runs the whole load, reshowing the wait dialog and restarting the type 5
        // poll after cancelling the previous timer.
        super.onRestart();
        setRealName();
        setupViews();
    }

    /**
     * The go-now button opens the real-name page for the given ICCID and card source through
     * OperatorUtils, using the same card-server path as the main card's button.
     */
    private void showRealNameDialog(String iccid, int source) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("尊敬的用户：根据物联网运营商规定，每张卡必须进行个人实名，您的卡号" + iccid + "暂未实名。")
                .setOkButton("立即前往", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        OperatorUtils.openByOperator(iccid, Global.INSTANCE.getCARDSERVER() + "/weixin/new_card/real_name_back?iccid=" + iccid + "&source=" + source, DeviceTwoActivity.this);
                        return false;
                    }
                })

                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .show(this);
    }
}

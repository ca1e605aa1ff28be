/*
 * Shows one multi-SIM device's cards, traffic, signal and Wi-Fi settings and lets the user act on
 * them. onCreate fills the route fields through ARouter injection, then refreshUi draws the card
 * data from the injected DeviceData, chooses between the recharge and real-name prompts, and
 * starts a timer that calls loadDeviceInfo every minute. Each poll updates the online state,
 * operator, signal, Wi-Fi fields and operator support flags. onClick and the operator dialog
 * callback read that shared state to copy ICCIDs, switch operator, save Wi-Fi or open payment and
 * real-name pages. onStop and onDestroy cancel the timer, and onRestart runs refreshUi again,
 * which creates a new one.
 */
package com.mitano.m2m.activity.device;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.activity.meal.AllMealActivity;
import com.mitano.m2m.databinding.ActivityMifiXinxunBinding;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.DeviceData;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.PayType;
import com.mitano.m2m.net.data.XinXunDesData;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.MWaitDialog;
import com.mitano.m2m.utils.YongMengUtils;
import com.mitano.m2m.utils.OperatorUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.DialogUtils;
import com.mitano.m2m.view.TitleBarView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

@Route(path = "/app/deviceXinXun")
public class DeviceXinXunActivity extends BaseActivity implements DialogUtils.OnDialogClick, View.OnClickListener {
    /**
     * The four route fields are written by the generated injector during onCreate, using the keys
     * set in startDeviceXinXun; refreshUi reads them immediately afterwards.
     */
    String deviceNum;
    DeviceData deviceData;
    boolean rechargeFlag;
    CardAuth cardAuth;

    ActivityMifiXinxunBinding binding;

    DialogUtils dialogUtils;

    /**
     * Cached from deviceData by refreshUi; onClick reads them, so clicks assume refreshUi got past
     * its null check.
     */
    DeviceData.CardBean cardBean;
    DeviceData.DataBean dataBean;

    /**
     * Replaced on every refreshUi call, because a cancelled java.util.Timer cannot schedule new
     * tasks.
     */
    Timer refreshTimer;

    /**
     * Operator support flags copied from the latest poll that reported the device online. They are
     * passed to the operator dialog and stay 0 until such a poll arrives.
     */
    int supportCmcc;
    int supportCtcc;
    int supportCucc;

    // 1 = device online, 0 = offline
    int onlineState;


    // Days from today until the given date, never negative
    private long dateDiff(String time) {
        // Stays 0 when parsing fails, so an unparsable expiry shows as 0 days.
        long desDay = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            java.util.Date expiryDate = sdf.parse(time);
            // Formatting and re-parsing the current time drops the clock part, so both values sit
            // at midnight. For example, an expiry three days after today gives exactly 3.
            java.util.Date today = sdf.parse(sdf.format(new java.util.Date(System.currentTimeMillis())));
            long expiryTime = expiryDate.getTime();
            long todayTime = today.getTime();
            desDay = (expiryTime - todayTime) / DateUtils.DAY_IN_MILLIS;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (desDay > 0) {
            return desDay;
        }
        return 0;
    }

    private static double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The divisor is built from Double.toString, so the division works on the decimal text of
        // each value, rounded half-up to scale digits. For example, 1500 / 1024 = 1.46484375,
        // which gives 1.5 at scale 1.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * The input is in MB. When isGb is set it is divided by 1024, otherwise by 1, and in both
     * cases it is rounded to one decimal before the unit is appended. For example, 2560 with isGb
     * gives "2.5GB" and 500 without gives "500.0MB".
     */
    private String formatSize(double rxByte, boolean isGb) {
        NumberFormat df = NumberFormat.getNumberInstance();
        df.setMaximumFractionDigits(1);
        df = new DecimalFormat("#.0");
        String unit = "MB";
        if (isGb) {
            rxByte = div(rxByte, 1024.0, 1);
            unit = "GB";
        }else {
            rxByte = div(rxByte, 1, 1);
        }
        return rxByte + unit;
    }

    private void saveWifiConfig(String wifiName, String wifiPassword) {
        // The JSON body keys are imei, ssid and wifiPassword, and the device number serves as the
        // imei.
        HashMap<String, String> map = new HashMap<>();
        map.put("imei", deviceNum);
        map.put("ssid", wifiName);
        map.put("wifiPassword", wifiPassword);
        ObjectMapper objectMapper = new ObjectMapper();
        String json = null;
        try {
            json = objectMapper.writeValueAsString(map);
        } catch (IOException exception) {
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiServiceManager.getSharedInstance().getIotThreeService().updateWifi(requestBody)
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult>(this) {
                    @Override
                    public void onNext(HttpResult bean) {
                        // A status of 1 means the server accepted the change; any other status
                        // shows the server's message.
                        if (bean.getStatus() == 1) {
                            ToastUtils.showLongToast("修改设备信息成功，请稍后查询");
                        } else {
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Runs from onCreate and again from onRestart, so each restart shows the loading dialog, may
     * re-show the recharge or real-name prompt, and registers the listeners again.
     */
    private void refreshUi() {
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                DeviceXinXunActivity.this.finish();
            }
        });

        MWaitDialog.INSTANCE.show(this, "加载中");
        cardBean = deviceData.getCard();
        dataBean = deviceData.getData();
        // Missing card or data sections end the activity before any view or timer is set up.
        if (cardBean == null || dataBean == null) {
            ToastUtils.showLongToast("数据异常");
            finish();
            return;
        }

        // A true rechargeFlag only prompts for real-name when the main card's auth_status is not
        // 3. A false flag always shows the recharge prompt instead.
        if (rechargeFlag) {
            if (cardBean.getAuth_status() != 3) {
                showRealNameDialog("检测到该设备未实名", cardBean.getIccid(), cardBean.getSource());
            }
        } else {
            rechargeDialog(cardBean.getIccid());
        }

        binding.mainCardNumber.setText(cardBean.getIccid());
        binding.tvMainRealname.setText(cardBean.getAuth_status() == 3 ? "已实名" : "未实名");
        // cardAuth carries 1 when the main card is verified and 2 otherwise. The same object goes
        // to the package and payment pages.
        if (cardBean.getAuth_status() != 3) {
            cardAuth.setStatus(2);
        } else {
            cardAuth.setStatus(1);
        }

        // The second and third rows appear only when bind_plans has an entry at that index. For
        // those cards a real-name value of 2 means verified, while the main card uses auth_status
        // 3.
        if (dataBean.getBind_plans().size() >= 2){
            binding.secondCardNumber.setText(dataBean.getBind_plans().get(1).getIccid());
            binding.tvSecondRealname.setText(dataBean.getSecond_has_real_name() == 2 ?"已实名" : "未实名");
            binding.llSecondCard.setVisibility(View.VISIBLE);
        }else {
            binding.llSecondCard.setVisibility(View.GONE);
        }

        if (dataBean.getBind_plans().size() >= 3){
            binding.threeCardNumber.setText(dataBean.getBind_plans().get(2).getIccid());
            binding.tvThreeRealname.setText(dataBean.getThird_has_real_name() == 2 ? "已实名" : "未实名");
            binding.llThreeCard.setVisibility(View.VISIBLE);
        }else {
            binding.llThreeCard.setVisibility(View.GONE);
        }

        binding.deviceNumber.setText(deviceNum);

        // Values of 1024 MB or more are shown in GB. For example, a total of 1024 becomes "1.0GB".
        binding.tvUsed.setText(formatSize(dataBean.getTotal(), dataBean.getTotal() >= 1024));
        binding.tvDayUsed.setText(formatSize(dataBean.getDay(), dataBean.getDay() >= 1024));
        binding.tvMonthUsed.setText(formatSize(dataBean.getUsed(), dataBean.getUsed() >= 1024));
        binding.tvLeftDay.setText(String.valueOf(dateDiff(dataBean.getExpired_at())));

        dialogUtils = new DialogUtils();
        dialogUtils.setOnDialogClick(this);

        // Poll the device status once a minute
        refreshTimer = new Timer();
        // The delay of 0 makes the first poll run right away, on the timer's own thread, then
        // every 60 000 ms.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                loadDeviceInfo(deviceNum);
            }
        }, 0, 1000 * 60);

        binding.tvMainStatus.setOnClickListener(this);
        binding.tvSecondStatus.setOnClickListener(this);
        binding.tvThreeStatus.setOnClickListener(this);
        binding.tvChangeDevice.setOnClickListener(this);
        binding.tvChangeNet.setOnClickListener(this);
        binding.tvService.setOnClickListener(this);
        binding.tvPlans.setOnClickListener(this);
        binding.tvRealname.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.tvCharge.setOnClickListener(this);
    }

    /**
     * The dialog cannot be cancelled by touching outside it. Cancel, back and the recharge button
     * all close this activity, and the recharge button first opens the package list for a device
     * payment.
     */
    private void rechargeDialog(String iccid) {
        MessageDialog.build()
                .setTitle("提示").setCancelable(false)
                .setMessage("检测该设备未充值")
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setCancelButton("取消", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        finish();
                        return false;
                    }
                }).setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#999999")))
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
                .show(DeviceXinXunActivity.this);
    }

    private void showRealNameDialog(String content, String iccid, int source) {
        MessageDialog.build()
                .setTitle("提示")
                .setMessage(content)
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setOkButton("立即实名", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The real-name page address is the card server base plus the ICCID and
                        // source as query parameters.
                        OperatorUtils.openByOperator(iccid, Global.INSTANCE.getCARDSERVER() + "/weixin/new_card/real_name_back?iccid=" + iccid + "&source=" + source, DeviceXinXunActivity.this);
                        return false;
                    }
                })
                .show(DeviceXinXunActivity.this);
    }

    /**
     * Operator codes 0, 1 and 2 each pick an icon and hide the text label. Any other code shows
     * the text label and hides the icon.
     */
    private void setCurrNet(int status) {
        switch (status) {
            case 0:
                binding.imgCurrNet.setImageResource(R.mipmap.icon_apn_auto);
                binding.tvCurrNet.setVisibility(View.GONE);
                break;
            case 1:
                binding.imgCurrNet.setImageResource(R.mipmap.icon_apn_yy);
                binding.tvCurrNet.setVisibility(View.GONE);
                break;
            case 2:
                binding.imgCurrNet.setImageResource(R.mipmap.icon_apn_dx);
                binding.tvCurrNet.setVisibility(View.GONE);
                break;
            default:
                binding.tvCurrNet.setVisibility(View.VISIBLE);
                binding.imgCurrNet.setVisibility(View.GONE);
                break;
        }
    }

    private void setDeviceRf(int rf, int workingFrequency) {
        // A reading of 0, or a frequency flag other than 1, shows the empty-signal icon.
        if (rf == 0 || workingFrequency != 1) {
            binding.tvMainRf.setImageResource(R.mipmap.icon_main_sig_0);
            return;
        }
        // The dBm bands are upper-inclusive. For example, -100 falls in (-105, -95] and shows
        // level 3. A nonzero reading at or below -140 matches no band and leaves the icon
        // unchanged.
        if (rf > -140 && rf <= -115) {
            binding.tvMainRf.setImageResource(R.mipmap.icon_main_sig_1);
        } else if (rf > -115 && rf <= -105) {
            binding.tvMainRf.setImageResource(R.mipmap.icon_main_sig_2);
        } else if (rf > -105 && rf <= -95) {
            binding.tvMainRf.setImageResource(R.mipmap.icon_main_sig_3);
        } else if (rf > -95 && rf <= -85) {
            binding.tvMainRf.setImageResource(R.mipmap.icon_main_sig_4);
        } else if (rf > -85) {
            binding.tvMainRf.setImageResource(R.mipmap.icon_main_sig_5);
        }
    }

    private void showDeviceState() {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("设备处于离线状态")
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setOkButton("知道了", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                })
                .show(DeviceXinXunActivity.this);
    }

    public static void startDeviceXinXun(DeviceData deviceData, CardAuth cardAuth, String deviceNum) {
        ARouter.getInstance().build("/app/deviceXinXun").withString("device_num", deviceNum)
                .withBoolean("rechargeFlag", deviceData.isFlag())
                .withParcelable("deviceData", deviceData)
                .withParcelable("cardAuth", cardAuth)
                .navigation();
    }

    private void switchNet(int netType, String deviceNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("imei", deviceNum);
        // The opcode comes from the operator button handled in dialogViewClick.
        map.put("opcode", String.valueOf(netType));
        ObjectMapper objectMapper = new ObjectMapper();
        String json = null;
        try {
            json = objectMapper.writeValueAsString(map);
        } catch (IOException exception) {
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiServiceManager.getSharedInstance().getIotThreeService().switchOperator(requestBody)
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult>(this, 1) {
                    @Override
                    public void onNext(HttpResult bean) {
                        super.onNext(bean);
                        if (bean.getStatus() == 1) {
                            ToastUtils.showLongToast("切换成功，请稍后查询");
                        } else {
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Called from the polling timer. Only the first element of the result list is used, and an
     * empty list changes nothing.
     */
    private void loadDeviceInfo(String deviceNum) {
        ApiServiceManager.getSharedInstance().getIotThreeService().getDeviceInfo(deviceNum)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult>(this) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        // The wait dialog is dismissed on every response, whatever its status.
                        WaitDialog.dismiss();
                        if (result.getStatus() == 1) {
                            if (((List) result.getData()).size() > 0) {
                                XinXunDesData desData = (XinXunDesData) ((List) result.getData()).get(0);
                                // A device status of 1 refreshes all live fields. Any other status
                                // only changes the online label, so the earlier signal, Wi-Fi and
                                // support values stay on screen.
                                if (desData.getStatus() == 1) {
                                    DeviceXinXunActivity.this.onlineState = 1;
                                    binding.tvOnline.setText("在线");
                                    binding.tvMainConnDevices.setText(String.valueOf(desData.getConnects()));
                                    setCurrNet(desData.getOperator());
                                    setDeviceRf(desData.getSignal_value(), 1);
                                    binding.tvWifiName.setText(desData.getSsid());
                                    binding.etWifiPassword.setText(desData.getWifi_password());
                                    supportCmcc = desData.getIs_support_cmcc();
                                    supportCtcc = desData.getIs_support_ctcc();
                                    supportCucc = desData.getIs_support_cucc();
                                } else {
                                    DeviceXinXunActivity.this.onlineState = 0;
                                    binding.tvOnline.setText("离线");
                                }
                            }
                        } else {
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void dialogData(Object data) {

    }

    @Override
    public void dialogViewClick(View view, Object data) {
        // The dialog passes the support flag of the tapped operator as an Integer. A value of 1
        // sends a real switch request.
        int supportType = (int) data;
        switch (view.getId()) {
            // 移动 sends opcode 1, 电信 sends 2 and 联通 sends 0.
            case R.id.tv_operator_mobile:
                if (supportType == 1) {
                    switchNet(1, deviceNum);
                } else {
                    // Any other value sends no request. It shows a switching dialog, and 5 seconds
                    // later, on the timer thread, dismisses it and shows the success toast.
                    MWaitDialog.INSTANCE.show(this, "正在切换");
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The timer thread is given a Looper so the toast call can run there.
                            Looper.prepare();
                            WaitDialog.dismiss();
                            ToastUtils.showLongToast("切换成功，请稍后查询");
                            Looper.loop();
                        }
                    }, 5000);
                }
                break;
            case R.id.tv_operator_telecom:
                if (supportType == 1) {
                    switchNet(2, deviceNum);
                } else {
                    MWaitDialog.INSTANCE.show(this, "正在切换");
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Looper.prepare();
                            WaitDialog.dismiss();
                            ToastUtils.showLongToast("切换成功，请稍后查询");
                            Looper.loop();
                        }
                    }, 5000);
                }
                break;
            case R.id.tv_operator_unicom:
                if (supportType == 1) {
                    switchNet(0, deviceNum);
                } else {
                    MWaitDialog.INSTANCE.show(this, "正在切换");
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Looper.prepare();
                            WaitDialog.dismiss();
                            ToastUtils.showLongToast("切换成功，请稍后查询");
                            Looper.loop();
                        }
                    }, 5000);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch is a separate if, but a view has one id, so at most one branch runs per
        // click.
        int id = v.getId();
        if (id == binding.tvMainStatus.getId()) {
            copyIccid(deviceData.getCard().getIccid());
        }
        if (id == binding.tvSecondStatus.getId()) {
            // The second and third copy rows are only visible when bind_plans has that entry,
            // which keeps these index reads in range.
            copyIccid(deviceData.getData().getBind_plans().get(1).getIccid());
        }
        if (id == binding.tvThreeStatus.getId()) {
            copyIccid(deviceData.getData().getBind_plans().get(2).getIccid());
        }
        if (id == binding.tvCharge.getId()) {
            AllMealActivity.startAction(cardAuth, PayType.Device);
        }
        if (id == binding.tvChangeDevice.getId()) {
            finish();
        }
        if (id == binding.tvChangeNet.getId()) {
            // Switching needs an online device. If a second card exists and is not verified, the
            // user is sent to real-name it first. Otherwise the operator dialog opens with the
            // flags from the last online poll.
            if (onlineState == 1) {
                if (dataBean.getBind_plans().size() >= 2 && dataBean.getSecond_has_real_name() != 2){
                    showRealNameDialog("卡号" + dataBean.getBind_plans().get(1).getIccid() + "未实名，实名后即可切换到该网络啦！", dataBean.getBind_plans().get(1).getIccid(), dataBean.getSecond_card_source());
                }else {
                    dialogUtils.dialogOperatorXinXun(this, supportCmcc, supportCtcc, supportCucc);
                }
            } else {
                showDeviceState();
            }
        }
        if (id == binding.tvService.getId()) {
            YongMengUtils.INSTANCE.record(this, "1000034");
            startActivity(new Intent(this, WebActivity.class).putExtra("url", WebActivity.moorChatUrl));
        }
        if (id == binding.tvPlans.getId()) {
            ARouter.getInstance().build("/app/devicePay")
                    .withString("iccid", deviceData.getCard().getIccid())
                    .withParcelable("cardAuth", cardAuth)
                    .navigation();
        }
        if (id == binding.tvRealname.getId()) {
            String iccid = null;
            String source = null;
            // Picks the first unverified card in the order main, second, third, together with its
            // source. The iccid and source are always set together, so both stay null only when
            // every present card is verified.
            if (cardBean.getAuth_status() != 3) {
                iccid = cardBean.getIccid();
                source = String.valueOf(cardBean.getSource());
            } else if (dataBean.getBind_plans().size() >= 2 && dataBean.getSecond_has_real_name() != 2){
                iccid = dataBean.getBind_plans().get(1).getIccid();
                source = String.valueOf(dataBean.getSecond_card_source());
            } else if (dataBean.getBind_plans().size() >= 3 && dataBean.getThird_has_real_name() != 2){
                iccid = dataBean.getBind_plans().get(2).getIccid();
                source = String.valueOf(dataBean.getThird_card_source());
            }
            if (iccid == null && source == null){
               ToastUtils.showLongToast("您已完成全部实名啦！");
            }else {
                OperatorUtils.openByOperator(iccid, Global.INSTANCE.getCARDSERVER() + "/weixin/new_card/real_name_back?iccid=" + iccid + "&source=" + source, this);
            }
        }
        if (id == binding.btnSave.getId()) {
            // Wi-Fi settings are sent only while the last poll reported the device online; the
            // name and password are taken from the fields as edited.
            if (onlineState == 1) {
                saveWifiConfig(binding.tvWifiName.getText().toString(), binding.etWifiPassword.getText().toString());
            } else {
                showDeviceState();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before refreshUi, and injection must run before it too, since
        // refreshUi reads deviceData, rechargeFlag and cardAuth.
        binding = ActivityMifiXinxunBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);
        refreshUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here and in onStop stops the minute polling while the activity is hidden or
        // gone; onRestart starts it again through refreshUi.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshUi();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    /**
     * Puts the ICCID on the system clipboard as plain text with an empty label, then confirms it
     * with a toast.
     */
    public void copyIccid(String iccid) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("", iccid);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils.showLongToast("已经复制ICCID: " + iccid);
    }

}

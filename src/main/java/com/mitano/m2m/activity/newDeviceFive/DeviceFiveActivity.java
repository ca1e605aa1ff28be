/*
 * Shows one device's traffic usage, online state, operator, signal and Wi-Fi settings, and reacts
 * to its package and real-name state. onCreate injects the route arguments, then initView starts a
 * Timer that calls loadDeviceData at once and every 60 seconds, and pull-to-refresh calls it too.
 * Each response fills the views and sets onlineStatus, which gates the network and Wi-Fi actions
 * in onClick, and may raise a real-name or recharge dialog. onStop cancels the timer, and
 * onRestart runs initView again to start a new one. Operator switches and Wi-Fi edits are posted
 * as JSON bodies built from string maps.
 */
package com.mitano.m2m.activity.newDeviceFive;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.databinding.ActivityNewDeviceFiveBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.DeviceData;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.NewDeviceData;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.MWaitDialog;
import com.mitano.m2m.utils.SPUtils;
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
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

/**
 * Opened through the /app/DeviceFive route. It is the DialogUtils click target for dialogViewClick
 * and the click listener for the views wired in initView.
 */
@Route(path = "/app/DeviceFive")
public class DeviceFiveActivity extends BaseActivity implements DialogUtils.OnDialogClick, View.OnClickListener {

    /**
     * Set by ARouter injection, then overwritten with the device's own imei on each response that
     * carries a device.
     */
    @Autowired
    String imei;

    @Autowired
    DeviceData deviceData;

    @Autowired
    boolean rechargeFlag;

    @Autowired
    CardAuth cardAuth;
    /**
     * These start as empty beans so that onClick and the dialog logic can call their getters
     * before the first response has arrived.
     */
    NewDeviceData.DataBean dataBean = new NewDeviceData.DataBean();
    NewDeviceData.DeviceBean deviceBean = new NewDeviceData.DeviceBean();
    ActivityNewDeviceFiveBinding binding;
    DialogUtils dialogUtils;
    /**
     * Set to 1 only when a response reports the device online, and 0 by default or when it reports
     * offline. onClick opens the network screen and saves Wi-Fi only when it is 1.
     */
    int onlineStatus;
    Timer refreshTimer;
    /**
     * Set by pull-to-refresh so that later responses call finishRefresh to close the refresh
     * header.
     */
    private boolean refreshing = false;
    /**
     * Holds the latest real-name dialog so that loadDeviceData can skip showing another one while
     * isShow() is true.
     */
    MessageDialog messageDialog;

    /**
     * Only imei and cardAuth are put on this route. On this path deviceData is injected as null
     * and rechargeFlag keeps its default of false.
     */
    public static void startAction(String imei, CardAuth cardAuth) {
        ARouter.getInstance().build("/app/DeviceFive")
                .withString("imei", imei)
                .withParcelable("cardAuth", cardAuth)
                .navigation();
    }

    @Override
    public void dialogData(Object obj) {

    }

    @Override
    public void dialogViewClick(View view, Object obj) {
        // obj carries the user's choice. Only 1 sends a real switch request; any other value just
        // shows a timed wait and a toast.
        int code = (int) obj;
        // Each view id maps to an operator code: tb_view sends opcode 1, tv_wifi_name sends 2, and
        // the remaining case sends 0.
        switch (view.getId()) {
            case R.id.tb_view:
                if (code == 1)
                    switchNetwork(1, imei); // 切换运营商
                else {
                    MWaitDialog.INSTANCE.show(this, "正在切换");
                    // No request is made on this branch. After 5000 ms the timer thread dismisses
                    // the wait dialog and shows the success toast.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the Timer's own thread, so a Looper is
                            // prepared there before the dismiss and toast calls, and then looped.
                            Looper.prepare();
                            WaitDialog.dismiss();
                            ToastUtils.showLongToast("切换成功，请稍后查询");
                            Looper.loop();
                        }
                    }, 5000);
                }
                break;
            case 2131297483:
                // Same flow as the case above, except that a confirmed choice sends opcode 0.
                if (code == 1)
                    switchNetwork(0, imei); // 切换运营商
                else {
                    MWaitDialog.INSTANCE.show(this, "正在切换");
                    new Timer().schedule(new TimerTask() {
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
            case R.id.tv_wifi_name:
                if (code == 1)
                    switchNetwork(2, imei); // 切换运营商
                else {
                    MWaitDialog.INSTANCE.show(this, "正在切换");
                    new Timer().schedule(new TimerTask() {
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
            default:
                break;
        }
    }

    /*切换运营商接口*/
    private void switchNetwork(int opcode, String imei) {
        // The body is a JSON object with string values, so opcode 1 is sent as {"imei":...,
        // "opcode":"1"}.
        Map<String, String> map = new HashMap<>();
        map.put("imei", imei);
        map.put("opcode", String.valueOf(opcode));
        ObjectMapper objectMapper = new ObjectMapper();//创建Java转Json对象
        String json = null;
        try {
            json = objectMapper.writeValueAsString(map);
        } catch (IOException e) {
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        // bindToLifecycle and applySchedulers come from BaseActivity. The switch goes through the
        // IotThree service, while all other calls here use the IotFive service.
        ApiServiceManager.getSharedInstance().getIotThreeService()
                .switchOperator(body)
                .compose(bindToLifecycle()).compose(applySchedulers()).subscribe(new ProgressObserver<HttpResult>(this, 1) {
            @Override
            public void onNext(HttpResult result) {
                super.onNext(result);
                // A status of 1 means success. Otherwise the server's own message is shown to the
                // user.
                if (result.getStatus() == 1) {
                    ToastUtils.showLongToast("切换成功，请稍后查询");
                } else {
                    ToastUtils.showLongToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Returns the whole days from today until dateStr in yyyy-MM-dd form. It returns 0 for past
     * dates and when parsing fails.
     */
    private long calcDaysLeft(String dateStr) {
        long between_days = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date fromDate = sdf.parse(dateStr);
            // Today's date is formatted and parsed back so it becomes midnight. Both dates are
            // then whole days, and the division is exact apart from daylight-saving shifts.
            Date toDate = sdf.parse(sdf.format(new Date(System.currentTimeMillis())));
            long from = fromDate.getTime();
            long to = toDate.getTime();
            // The divisor is 86,400,000 ms, which still fits in an int. An expiry ten days after
            // today gives 864,000,000 / 86,400,000 = 10.
            between_days = (from - to) / (1000 * 60 * 60 * 24);
            if (between_days < 0)
                between_days = 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return between_days;
    }

    /**
     * 两个Double数相除，提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    private static double div(double v1, double v2, int scale) {
        // Going through Double.toString keeps the decimal text of each value, so 0.1 becomes
        // exactly 0.1 rather than its binary expansion. A zero v2 makes divide throw
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The quotient is rounded half-up to scale digits. For example, div(1000, 1024, 1) gives
        // 0.9765625, which becomes 1.0.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Callers pass gb as mb >= 1024. So 2048 MB gives "2.0GB", and 512.34 MB goes through
     * div(512.34, 1, 1) and gives "512.3MB".
     */
    private String formatTraffic(double mb, boolean gb) {
        if (gb)
            return String.valueOf(div(mb, 1024, 1)) + "GB";
        else
            return String.valueOf(div(mb, 1, 1)) + "MB";
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // These are separate if statements rather than else-if, but view ids are distinct, so at
        // most one branch runs for a click.
        if (id == binding.tvCharge.getId()) {
            //充值
            DeviceFiveMealActivity.startAction(cardAuth, imei);
        }
        if (id == binding.tvChangeDevice.getId()) {
            finish();
        }
        if (id == binding.tvGift.getId()) {
            //卡券兑换
            WebActivity.start(Global.INSTANCE.getEQSERVER() + "/card/coupon", "卡券兑换");
        }
        if (id == binding.tvChangeNet.getId()) {
            //修改网络
            if (onlineStatus == 1) {
                // The current operator code from the last loaded deviceBean is passed to the
                // network screen.
                DeviceFiveNetActivity.startAction(deviceBean.getOperator(), imei);
            } else {
                showDeviceState();
            }
        }
        if (id == binding.tvService.getId()) {
            //客服
            YongMengUtils.INSTANCE.record(this, "1000034");
            // Logs the click through YongMengUtils before opening the chat page in WebActivity.
            startActivity(new Intent(this, WebActivity.class).putExtra("url", WebActivity.moorChatUrl));
        }
        if (id == binding.tvPlans.getId()) {
            //明细
            DeviceFiveDetailActivity.startAction(cardAuth, imei);
        }
        if (id == binding.tvRealname.getId()) {
            //实名
            DeviceFiveRealNameActivity.startAction(imei, cardAuth);
        }
        if (id == binding.btnSave.getId()) {
            //修改wifi
            if (onlineStatus == 1) {
                // The SSID and password are taken from the views that loadDeviceData filled when
                // the device was online, including any edits the user made.
                updateWifi(binding.tvWifiName.getText().toString(), binding.etWifiPassword.getText().toString());
            } else
                showDeviceState();
        }

        if (id == binding.tvRemoteControl.getId()) {
            DeviceFiveRemoteActivity.startAction(imei);
        }
    }

    //修改设备wifi
    private void updateWifi(String ssid, String wifiPassword) {
        // Builds the same kind of string-valued JSON map as switchNetwork and posts it to the
        // IotFive updateDeviceWifi endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("imei", imei);
        map.put("ssid", ssid);
        map.put("wifiPassword", wifiPassword);
        ObjectMapper objectMapper = new ObjectMapper();//创建Java转Json对象
        String json = null;
        try {
            json = objectMapper.writeValueAsString(map);
        } catch (IOException e) {
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        ApiServiceManager.getSharedInstance().getIotFiveService()
                .updateDeviceWifi(body)
                .compose(bindToLifecycle()).compose(applySchedulers()).subscribe(new BaseObserver<HttpResult>(this) {
            @Override
            public void onNext(HttpResult result) {
                // A status of 1 only means the change was accepted. The new values appear after a
                // later load.
                if (result.getStatus() == 1) {
                    ToastUtils.showLongToast("修改设备信息成功，请稍后查询");
                } else {
                    ToastUtils.showLongToast(result.getMsg());
                }
            }
        });
    }

    //显示实名限制提示框
    private void showRealNameDialog(String content, String iccid) {
        // The dialog cannot be dismissed by tapping outside and has no cancel button. Back
        // finishes the activity, so the user either starts real-name or leaves.
        messageDialog = MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage(content)
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setOkButton("立即实名", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The real-name page URL carries the card's iccid and the logged-in user's
                        // mobile number as query parameters.
                        OperatorUtils.openByOperator(iccid, Global.INSTANCE.getEQSERVER() + "/realName/operatorName" + "?iccid=" + iccid + "&mobile=" + Global.INSTANCE.getUserdata().getMobile(), DeviceFiveActivity.this);
                        return true;
                    }
                })
                .setCancelable(false)
                .setOnBackPressedListener(this::exitOnBackPressed);
        messageDialog.show(this);
    }

    /**
     * Used as the back-press handler of the non-cancelable real-name dialog. It closes the whole
     * activity along with the dialog.
     */
    private boolean exitOnBackPressed(BaseDialog baseDialog) {
        finish();
        return false;
    }

    //显示实名提示框：可以取消
    private void showRealNameDialogWithCancel(String content, String iccid) {
        // Same dialog as showRealNameDialog, plus a cancel button. Cancel, like back, finishes the
        // activity.
        messageDialog = MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage(content)
                .setCancelButton("取消")
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#999999")))
                .setCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        finish();
                        return false;
                    }
                })
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setOkButton("立即实名", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        OperatorUtils.openByOperator(iccid, Global.INSTANCE.getEQSERVER() + "/realName/operatorName" + "?iccid=" + iccid + "&mobile=" + Global.INSTANCE.getUserdata().getMobile(), DeviceFiveActivity.this);
                        return true;
                    }
                })
                .setCancelable(false)
                .setOnBackPressedListener(new OnBackPressedListener() {
                    @Override
                    public boolean onBackPressed(BaseDialog baseDialog) {
                        finish();
                        return false;
                    }
                })
        ;
        messageDialog.show(this);
    }

    //显示充值提示框
    private void showRechargeDialog() {
        // This dialog is not stored in messageDialog, so the isShow check in loadDeviceData does
        // not cover it.
        MessageDialog.build()
                .setTitle("提示")
                .setCancelable(false)
                .setMessage("检测该设备未充值")
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setCancelButton("取消", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        finish();
                        return false;
                    }
                })
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#999999")))
                .setOkButton("立即充值", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Opens the package screen and closes this one, so returning from recharge
                        // does not come back here.
                        DeviceFiveMealActivity.startAction(cardAuth, imei);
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
                .show(this);
    }

    //设置当前运营商
    private void setCurrentNet(int operator) {
        // Operator codes 0, 1 and 2 each select their own image. Any other code hides the image
        // and shows the tvCurrNet text instead.
        switch (operator) {
            case 0:
                binding.imgCurrNet.setImageResource(R.mipmap.move);
                binding.tvCurrNet.setVisibility(View.GONE);
                break;
            case 1:
                binding.imgCurrNet.setImageResource(R.mipmap.telecom);
                binding.tvCurrNet.setVisibility(View.GONE);
                break;
            case 2:
                binding.imgCurrNet.setImageResource(R.mipmap.unicom);
                binding.tvCurrNet.setVisibility(View.GONE);
                break;
            default:
                binding.tvCurrNet.setVisibility(View.VISIBLE);
                binding.imgCurrNet.setVisibility(View.GONE);
                break;
        }
    }

    //设置主设备信号
    private void updateDeviceRf(int signal, int onlineState) {
        // A zero signal or an offline state shows signal0.
        if (signal != 0 && onlineState == 1) {
            // The bands run in 10 dB steps from -115 up. For example, -100 falls in (-105, -95]
            // and shows signal3. Values at or below -140 match no branch and keep the current
            // image.
            if (signal > -140 && signal <= -115)
                binding.tvMainRf.setImageResource(R.mipmap.signal1);
            else if (signal > -115 && signal <= -105)
                binding.tvMainRf.setImageResource(R.mipmap.signal2);
            else if (signal > -105 && signal <= -95)
                binding.tvMainRf.setImageResource(R.mipmap.signal3);
            else if (signal > -95 && signal <= -85)
                binding.tvMainRf.setImageResource(R.mipmap.signal4);
            else if (signal > -85)
                binding.tvMainRf.setImageResource(R.mipmap.signal5);
        } else
            binding.tvMainRf.setImageResource(R.mipmap.signal0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as the content view before initView touches any of its
        // views.
        binding = ActivityNewDeviceFiveBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Injection must run before initView, because the timer's first load starts at once and
        // onClick reads imei and cardAuth.
        ARouter.getInstance().inject(this);
        initView();
    }


    //显示设备离线提示框
    private void showDeviceState() {
        // This dialog is shared by both the network-change and Wi-Fi-save clicks when onlineStatus
        // is not 1.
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
                .show(this);
    }

    private void initView() {
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                finish();
            }
        });
        // The loading dialog is dismissed by the first response or error in loadDeviceData.
        MWaitDialog.INSTANCE.show(this, "加载中");
        dialogUtils = new DialogUtils();
        dialogUtils.setOnDialogClick(this);
        // A new Timer is created on every call, including the call from onRestart, because a
        // cancelled Timer cannot be scheduled again.
        refreshTimer = new Timer();
        // The first run has a delay of 0, and later runs follow every 60,000 ms. The task runs on
        // the Timer thread, and applySchedulers decides where the response is delivered.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                loadDeviceData(Global.INSTANCE.getUserdata().getUuid());
            }
        }, 0, 1000 * 60);
        //刷新控件
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                refreshing = true;
                // The request is keyed by the logged-in user's uuid from Global, not by imei.
                loadDeviceData(Global.INSTANCE.getUserdata().getUuid());
            }
        });
        //点击事件监听
        binding.tvChangeDevice.setOnClickListener(this);
        binding.tvCharge.setOnClickListener(this);
        binding.tvGift.setOnClickListener(this);
        binding.tvChangeNet.setOnClickListener(this);
        binding.tvService.setOnClickListener(this);
        binding.tvPlans.setOnClickListener(this);
        binding.tvRealname.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.tvRemoteControl.setOnClickListener(this);
    }

    //加载设备信息
    private void loadDeviceData(String uuid) {
        // Handles one device-info response. It fills the traffic views from getData() and the
        // device views from getDevice(), then decides between the real-name and recharge dialogs.
        ApiServiceManager.getSharedInstance()
                .getIotFiveService()
                .getDeviceInfo(uuid)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new BaseObserver<NewDeviceData>(this) {
                    @Override
                    public void onNext(NewDeviceData data) {
                        super.onNext(data);
                        WaitDialog.dismiss();
                        if (refreshing)
                            binding.refreshLayout.finishRefresh(true);
                        if (data.getStatus() == 1) {
                            if (data.getData() != null) {
                                dataBean = data.getData();
                                // total is shown as a GB value as received. Day and package usage
                                // go through formatTraffic, which switches to GB once a value
                                // reaches 1024 MB.
                                binding.tvUsed.setText(dataBean.getTotal() + "GB");
                                binding.tvDayUsed.setText(formatTraffic(dataBean.getDay(), dataBean.getDay() >= 1024));
                                binding.tvMonthUsed.setText(formatTraffic(dataBean.getOrder_used(), dataBean.getOrder_used() >= 1024));
                                // A null expiry shows "0". Otherwise the remaining whole days are
                                // shown, floored at 0 by calcDaysLeft.
                                binding.tvLeftDay.setText(dataBean.getExpire_at() != null ? String.valueOf(calcDaysLeft(dataBean.getExpire_at())) : "0");
                            }
                            if (data.getDevice() != null) {
                                //更新设备SP
                                SPUtils.INSTANCE.putNewDeviceData(data.getDevice(), imei);
                                deviceBean = data.getDevice();
                                imei = deviceBean.getImei();
                                binding.deviceNumber.setText(deviceBean.getImei());
                                // Only status 1 counts as online and refreshes connections,
                                // operator, signal and Wi-Fi fields. When offline, only the text
                                // and onlineStatus change, and the older values stay on screen.
                                if (deviceBean.getStatus() == 1) {
                                    //在线
                                    onlineStatus = 1;
                                    binding.tvOnline.setText("在线");
                                    binding.tvMainConnDevices.setText(String.valueOf(deviceBean.getConnects()));
                                    setCurrentNet(deviceBean.getOperator());
                                    //主设备信号和状态
                                    updateDeviceRf(deviceBean.getSignal_value(), 1);
                                    binding.tvWifiName.setText(deviceBean.getSsid());
                                    binding.etWifiPassword.setText(deviceBean.getWifi_password());
                                } else {
                                    onlineStatus = 0;
                                    binding.tvOnline.setText("离线");
                                }
                            }
                            // isFlag true means the device has a package, and false always shows
                            // the recharge dialog. The checks below read dataBean, which keeps
                            // earlier data when this response has none.
                            if (data.isFlag()) {
                                //有套餐
                                if (dataBean.getHas_real_name() == 3 || dataBean.getHas_real_name() == 1) {
                                    if (dataBean.getHas_real_name() == 1) {
                                        // Because the timer reloads every minute, this check keeps
                                        // an already visible real-name dialog from being stacked
                                        // again.
                                        if (messageDialog == null || !messageDialog.isShow())
                                            showRealNameDialogWithCancel("1、WiFi网络暂时无法使用，请进行实名认证开通网络\n2、若已实名成功请耐心等待审核通过", dataBean.getIccid());
                                    }
                                } else {
                                    if (messageDialog == null || !messageDialog.isShow())
                                        showRealNameDialog("检测到该设备未实名", dataBean.getIccid());
                                }
                            } else {
                                showRechargeDialog();
                            }
                        } else
                            ToastUtils.showLongToast(data.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On error the loading dialog and the refresh header are still closed, and
                        // the views keep their previous values.
                        WaitDialog.dismiss();
                        if (refreshing)
                            binding.refreshLayout.finishRefresh(true);
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This recreates the timer cancelled in onStop and starts an immediate reload. It also
        // shows the loading dialog and sets the listeners again.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels any pending and repeating loads so that no new ones start after the
        // activity is gone.
        if (refreshTimer != null)
            refreshTimer.cancel();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This stops the minute refresh while the activity is not visible, and onRestart starts a
        // new timer.
        if (refreshTimer != null)
            refreshTimer.cancel();
    }
}

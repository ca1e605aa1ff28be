/*
 * Lets the user look up a SIM card or a device by typing a number, tapping an entry in a saved
 * history list or scanning a barcode, then opens the matching detail, plan or web page. Every
 * lookup starts in findDeviceOrICCID, which shows a blocking wait dialog and sends the number to
 * one of two chains of network calls. Each chain ends with a page launch, a message dialog or a
 * toast, and each end must dismiss that wait dialog. The callbacks share the fields cardAuth,
 * mDeviceData, device_num and isCardOrDev. These fields carry one step's result into later steps,
 * including the claim flow that resumes from the DialogUtils callback. The history is persisted
 * through SPUtils and mirrored in the adapter, where a count row always sits at position 0.
 */
package com.mitano.m2m.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.CardDetailActivity;
import com.mitano.m2m.activity.ScanIccidActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.activity.device.DeviceActivity;
import com.mitano.m2m.activity.device.DeviceTwoActivity;
import com.mitano.m2m.activity.device.DeviceXinXunActivity;
import com.mitano.m2m.activity.meal.AllMealActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveActivity;
import com.mitano.m2m.adapter.DeviceAdapter;
import com.mitano.m2m.adapter.ImageAdapter;
import com.mitano.m2m.net.CommonHandleObserver;
import com.mitano.m2m.net.NetWordManager;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.data.AdsMsgData;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.DataNewCardAct;
import com.mitano.m2m.net.data.DeviceData;
import com.mitano.m2m.net.data.DeviceListBean;
import com.mitano.m2m.net.data.FiveNewCoupon;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.IccidOrImei;
import com.mitano.m2m.net.data.PayType;
import com.mitano.m2m.net.data.SumData;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.PermissionUtils;
import com.mitano.m2m.utils.SPUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.DialogUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.gyf.immersionbar.ImmersionBar;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.lzf.easyfloat.EasyFloat;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as its own click listener for the input-area buttons, as the child-click listener for
 * history rows, and as the receiver of clicks from DialogUtils dialogs.
 */
public class DeviceFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, DialogUtils.OnDialogClick {

    public static final int PERMISSION_CAMERA_CODE = 10003;
    private static final String PERMISSION_CAMERA_MSG = "此app需要获取摄像头权限";
    /**
     * Permission array checked by PermissionUtils before startScan is allowed to run.
     */
    public static final String[] PERMISSION_CAMERA = {"android.permission.CAMERA"};
    Unbinder unbinder;
    @BindView(R.id.title_view)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Written both by the double-checked lock in getInstance and by onCreateView, so after
     * inflation it refers to the fragment the framework actually created.
     */
    private static volatile DeviceFragment instance = null;
    private DeviceAdapter deviceAdapter;
    EditText device_number;
    Button btn_confirm;
    ImageView delete;
    ImageView scan;
    View vDelClose;
    LinearLayout llDeviceTip;
    Banner banner;
    /**
     * In-memory copy of the persisted history, newest first. Adapter row n maps to index n - 1
     * here because adapter row 0 holds the count row.
     */
    List<DeviceListBean> imeiDataList;
    /**
     * Count row shown at adapter position 0. Its sum is rebuilt from imeiDataList.size() after
     * every insert or removal.
     */
    SumData sumData;
    /**
     * Last successful device response from queryDeviceByImei. haveNewCardActQualification and
     * getNewCardAct read it again for the "Dev" type.
     */
    DeviceData mDeviceData;
    /**
     * Set by the confirm button, by history taps and by haveNewActQualifications. Scan results go
     * straight to findDeviceOrICCID without touching it.
     */
    String device_num;
    /**
     * Shared between the card and device flows: getCard replaces it, while the device paths create
     * it only if it is null and then fill in selected fields.
     */
    CardAuth cardAuth;
    DialogUtils mDialogUtils;
    /**
     * Holds "Card", "Dev" or "DevFive" and decides which page getNewCardAct opens after a claim.
     */
    String isCardOrDev;

    /**
     * Lazy creation with a second null check inside the lock, so two threads racing here create
     * only one fragment. The field is volatile, so the other thread sees it fully built.
     */
    public static DeviceFragment getInstance() {
        if (instance == null) {
            synchronized (DeviceFragment.class) {
                if (instance == null) {
                    instance = new DeviceFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_device_input, container, false);
        // ButterKnife must bind before initData, because initData uses recyclerView straight away.
        unbinder = ButterKnife.bind(this, view);
        device_number = view.findViewById(R.id.device_number);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        delete = view.findViewById(R.id.delete);
        delete.setOnClickListener(this::onClick);
        scan = view.findViewById(R.id.scan);
        vDelClose = view.findViewById(R.id.v_del_close);
        llDeviceTip = view.findViewById(R.id.ll_device_tip);
        btn_confirm.setOnClickListener(this);
        scan.setOnClickListener(this);
        banner = view.findViewById(R.id.banner);
        // Runs only after every view field above is assigned, since initData and its listeners
        // read device_number, delete, vDelClose, llDeviceTip and banner.
        initData();
        ImmersionBar.setTitleBar(this, view.findViewById(R.id.title_view));
        // Replaces any instance made earlier by getInstance, so later callers reach this attached
        // fragment and its views.
        instance = this;
        return view;
    }

    /**
     * fragment resume
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    /**
     * fragment show
     */
    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag that getCard sets to 1 before its 11026 retry, so a value left over from
        // that retry is not carried into the next lookup.
        if (NetWordManager.getInstance().isCardOrCardQiYu == 1) {// 重置卡查询标记
            NetWordManager.getInstance().isCardOrCardQiYu = 0;
        }
    }

    /**
     * Builds the history list (count row first, then the saved numbers), shows the mid-month tip,
     * wires the input-box listeners and starts loading the banner ads.
     */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no list; the count row and history rows are added below.
        deviceAdapter = new DeviceAdapter(null);
        deviceAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(deviceAdapter);

        imeiDataList = SPUtils.INSTANCE.getImei();
        sumData = new SumData();
        // Example: three saved numbers give a count row with sum 3, followed by three history
        // rows.
        sumData.sum = imeiDataList.size();
        mDialogUtils = new DialogUtils();
        mDialogUtils.setOnDialogClick(this);

        // The tip row is visible only while getDateDay returns 25, 26 or 27. Any other value hides
        // it for this view's lifetime.
        if (BaseUtils.INSTANCE.getDateDay() >= 25 && BaseUtils.INSTANCE.getDateDay() <= 27) {
            llDeviceTip.setVisibility(View.VISIBLE);
        } else {
            llDeviceTip.setVisibility(View.GONE);
        }
        // Both branches leave the adapter as [sumData, history...]. The first branch also clears
        // rows left over from an earlier call.
        if (deviceAdapter.getData().size() > 0) {
            deviceAdapter.replaceData(new ArrayList<>());
            deviceAdapter.addData(sumData);
            deviceAdapter.addData(imeiDataList);
        } else {
            deviceAdapter.addData(sumData);
            deviceAdapter.addData(imeiDataList);
        }
        // Pre-fills the box with entry 0, which is the most recently recorded number because
        // recordList inserts at the front.
        if (SPUtils.INSTANCE.getImei().size() > 0) {
            device_number.setText(SPUtils.INSTANCE.getImei().get(0).imei);
        }

        device_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the box holds text, so clearing it through the
                // delete button also hides the icon.
                if (editable.length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
            }
        });
        //给输入框设置监听
        device_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Focusing the box hides the EasyFloat window tagged "Float" so it does not
                    // cover the input.
                    EasyFloat.hide("Float");//隐藏浮窗
                    delete.setVisibility(View.VISIBLE);
                } else {
                    // On losing focus the clear icon is hidden even if text remains;
                    // afterTextChanged shows it again on the next edit.
                    delete.setVisibility(View.GONE);
                }
            }
        });
        // The close control only hides the tip row; the date check in initData runs again the next
        // time the view is created.
        vDelClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (llDeviceTip.getVisibility() == View.VISIBLE) {
                    llDeviceTip.setVisibility(View.GONE);
                }
            }
        });
        // Loads the top banner ads; getAdsConf decides whether the banner stays visible.
        getAdsConf(1, "1");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                device_number.setText("");
                break;
            case R.id.scan:
                // When PermissionUtils reports that the camera permission is missing, this click
                // does nothing more here.
                if (PermissionUtils.INSTANCE.checkPermission(getActivity(), PERMISSION_CAMERA)) {
                    startScan();
                }
                break;
            case R.id.btn_confirm:
                // Removes every space before routing, so "8612 3456 7890 1234" becomes 16
                // characters long and goes to bindNewDevice.
                device_num = device_number.getText().toString().replace(" ", "");
                findDeviceOrICCID(device_num);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View
            view, int position) {
        // Row positions include the count row, so history entries are read at position - 1.
        switch (view.getId()) {
            case R.id.status:
                // Tapping a row's status view puts the saved number back in the box and looks it
                // up again.
                device_num = imeiDataList.get(position - 1).imei;
                device_number.setText(device_num);
                findDeviceOrICCID(device_num);
                break;
            case R.id.delete:
                // Position 0 is the count row, which cannot be deleted; the tap only shows a
                // toast.
                if (position == 0) {
                    ToastUtils.showToast("请勿频繁操作");
                    return;
                }
                // The adapter row, the list entry and the stored copy are all removed so the three
                // stay aligned. Example: deleting adapter row 2 removes imeiDataList[1].
                adapter.remove(position);
                imeiDataList.remove(position - 1);
                SPUtils.INSTANCE.putImei(imeiDataList);
                SumData sumData = new SumData();
                sumData.sum = imeiDataList.size();
                // Replaces the count row with a fresh one carrying the new size, e.g. 3 entries
                // become 2 after one deletion.
                deviceAdapter.setData(0, sumData);
                break;
        }
    }

    /**
     * Adds a successfully queried number to the top of the history unless it is already there.
     * Duplicates are checked against the stored copy from SPUtils, not against imeiDataList.
     */
    private void recordList(String imei) {
        // A repeat lookup returns early, so an existing entry keeps its original place and
        // timestamp.
        List<DeviceListBean> dataBeans = SPUtils.INSTANCE.getImei();
        for (DeviceListBean data : dataBeans) {
            if (data.imei.equals(imei)) {
                return;
            }
        }
        // Time is stored as month-day and hour:minute without a year, e.g. "03-07 14:05".
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
        Date currentTime = new Date();
        String time = dateFormat.format(currentTime);
        DeviceListBean dataBean = new DeviceListBean();
        dataBean.time = time;
        dataBean.imei = imei;
        // Inserts at list index 0 and adapter index 1, just below the count row. Example: [A, B]
        // plus C becomes [C, A, B], shown as [sum 3, C, A, B].
        imeiDataList.add(0, dataBean);
        SPUtils.INSTANCE.putImei(imeiDataList);
        sumData = new SumData();
        sumData.sum = imeiDataList.size();
        deviceAdapter.setData(0, sumData);
        deviceAdapter.addData(1, dataBean);
    }

    /**
     * Fetches banner ads for the given app type and ad type. The call is bound to this fragment's
     * lifecycle and scheduled by helpers from the base class.
     */
    private void getAdsConf(int appType, String type) {
        NetWordManager.getInstance().getIotManagerService().getAdsConf(appType, type)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new CommonHandleObserver<HttpResult<AdsMsgData>>(getContext()) {
                    @Override
                    public void onNext(HttpResult<AdsMsgData> adsMsgDataHttpResult) {
                        super.onNext(adsMsgDataHttpResult);
                        // If state is anything other than 1, the banner is left exactly as it was.
                        if (adsMsgDataHttpResult.state == 1) {
                            List<AdsMsgData.Rows> dataRows = adsMsgDataHttpResult.getData().getRows();
                            if (dataRows != null && dataRows.size() > 0) {
                                updateTopBanner(dataRows);
                            } else {
                                // A successful reply with no rows hides the banner entirely.
                                banner.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void updateTopBanner(List<AdsMsgData.Rows> banners) {
        // The rows are passed to ImageAdapter along with the number 30.
        ImageAdapter bannerAdapter = new ImageAdapter(banners, 30);
        banner.setBackgroundResource(android.R.color.transparent);
        // Binds the banner to this fragment's lifecycle and adds circle indicators. A click hands
        // the tapped row to Global.bannerUrlJump.
        banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this) // 添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()))
                .setOnBannerListener((data, position) -> Global.INSTANCE.bannerUrlJump((AdsMsgData.Rows) data, getContext(), () -> null));
    }

    /**
     * 二维码扫码
     */
    public void startScan() {
        ScanOptions options = new ScanOptions();
        // Uses ScanIccidActivity as the capture screen, allows rotation and turns off the beep.
        // The result comes back through barcodeLauncher.
        options.setCaptureActivity(ScanIccidActivity.class);
        options.setOrientationLocked(false);
        options.setBeepEnabled(false);
        barcodeLauncher.launch(options);
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment reaches the created state.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> {
                // Null contents means no code was read. The original intent may carry the extra
                // the scan contract uses to report a missing camera permission.
                if (result.getContents() == null) {
                    Intent originalIntent = result.getOriginalIntent();
                    if (originalIntent != null) {
                        if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                            ToastUtils.showToast("缺少相机");
                        }
                    }
                } else { // 扫描结果
                    // A scanned code is routed like typed input, but spaces are not removed and
                    // device_num is not updated.
                    findDeviceOrICCID(result.getContents());
                }
            });

    /**
     * Entry point for every lookup. It shows the wait dialog and then chooses a chain based on the
     * length of the input.
     */
    public void findDeviceOrICCID(String iccid) {
        WaitDialog.build();
        // The back-press listener returns true, so the user cannot dismiss the wait dialog; each
        // branch that follows must dismiss it itself.
        WaitDialog.show("加载中").setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public boolean onBackPressed(BaseDialog baseDialog) {
                return true;
            }
        });
        // Non-empty input of 19 or more characters goes to getIccids. Example: a 20-character code
        // goes to getIccids, while a 15-character one, or an empty string, goes to bindNewDevice.
        if (BaseUtils.INSTANCE.notEmpty(iccid) && iccid.length() >= 19) {
            getIccids(iccid);
        } else {
            bindNewDevice(iccid);
        }
    }

    /**
     * Asks the server what the number identifies, then continues to the device query or the card
     * query. Any other result ends the flow here with a dialog or toast.
     */
    public void getIccids(String iccid) {
        // Resets the retry flag before a fresh lookup, the same reset onResume performs.
        if (NetWordManager.getInstance().isCardOrCardQiYu == 1) {
            NetWordManager.getInstance().isCardOrCardQiYu = 0;
        }
        NetWordManager.getInstance().getCardService().getIccids(iccid).compose(bindToLifecycle()).compose(applySchedulers()).subscribe(new ProgressObserver<HttpResult<IccidOrImei>>(getActivity(), true) {
            @Override
            public void onNext(HttpResult<IccidOrImei> iccidOrImeiResult) {
                super.onNext(iccidOrImeiResult);
                if (iccidOrImeiResult.state == 1) {
                    IccidOrImei iccidOrImei = iccidOrImeiResult.getData();
                    // When is_five_iot is 1, the number cannot be used here. The user gets a
                    // dialog asking them to query by device number or IMEI instead, and no further
                    // call is made.
                    if (iccidOrImei.getIs_five_iot() == 1) {
                        // Shows R.layout.dialog over a 30% black mask. Its confirm button only
                        // closes the dialog.
                        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000")).setCustomView(new OnBindView<CustomDialog>(R.layout.dialog) {
                            @Override
                            public void onBind(final CustomDialog dialog, View v) {
                                TextView tvContent = v.findViewById(R.id.tv_content);
                                tvContent.setText("1、请使用设备号或IMEI查询。\n2、设备号和IMEI，可在包装盒反面或设备后盖上查找，谢谢！");
                                v.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }).setAutoUnsafePlacePadding(false).show();
                        WaitDialog.dismiss();

                    } else if (BaseUtils.INSTANCE.notEmpty(iccidOrImei.getIccid()) && BaseUtils.INSTANCE.notEmpty(iccidOrImei.getImei())) {
                        // When both ICCID and IMEI come back, the device path is taken and the
                        // wait dialog stays up until queryDeviceByImei finishes.
                        queryDeviceByImei(iccidOrImei.getImei());
                    } else {
                        // Otherwise the card path runs with the returned ICCID, which may be
                        // empty.
                        getCard(iccidOrImei.getIccid());
                    }

                } else {
                    // A non-1 state shows the server's message and ends the flow.
                    ToastUtils.showToast(iccidOrImeiResult.getMsg());
                    WaitDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Checks a card by ICCID and routes the result. The server code 11026 triggers one retry with
     * the same request after the shared flag is set.
     */
    public void getCard(String iccid) {
        Map<String, String> data = new HashMap<>();
        data.put("iccid", iccid);
        // Serialises {"iccid": value} with Jackson to build the JSON request body.
        ObjectMapper mapper = new ObjectMapper();
        String body = null;
        try {
            body = mapper.writeValueAsString(data);
        } catch (IOException e) {
        }
        RequestBody requestBody = RequestBody.create(body, MediaType.parse("application/json; charset=utf-8"));
        NetWordManager.getInstance().getCardService().getCheck(requestBody)
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<CardAuth>>(getActivity(), true) {
                    @Override
                    public void onNext(HttpResult<CardAuth> cardAuthHttpResult) {
                        super.onNext(cardAuthHttpResult);
                        // Only state 1 records the number in the history; every other state leaves
                        // the history unchanged.
                        if (cardAuthHttpResult.state == 1) {
                            recordList(iccid);
                            cardAuth = cardAuthHttpResult.getData();
                            // If source is found in source1 and is_query is not 1, the user only
                            // sees the title and message, and nothing is opened.
                            if (cardAuth.getSource1().contains(cardAuth.getSource()) && cardAuth.is_query() != 1) {
                                WaitDialog.dismiss();
                                showDialog(cardAuth.getTitle(), cardAuth.getMessage());
                            } else if (cardAuth.getNew_card_act().getNeed_guidance() == 1) {
                                WaitDialog.dismiss();
                                isCardOrDev = "Card";
                                // Marks the flow as "Card" so a later claim from the activity
                                // dialog resumes with handleCard.
                                haveNewCardActQualification(cardAuth.getIccid(), isCardOrDev);
                            } else if (cardAuth.is_popup() == 1) {
                                // The wait dialog stays open here; handleCard dismisses it when
                                // the user presses OK on this popup.
                                showDialog("温馨提示", cardAuth.getPopup_msg(), cardAuth);
                            } else {// 这里是卡的流程
                                handleCard(cardAuth);
                            }
                        } else if (cardAuthHttpResult.state == 11026) { // 标记后重新查询
                            // The retry below resends the identical requestBody with the flag set
                            // to 1. A second 11026 has no branch of its own and ends in the toast.
                            NetWordManager.getInstance().isCardOrCardQiYu = 1;
                            // The retry handles state 1 and codes 11029 to 11031 the same way as
                            // the first pass.
                            NetWordManager.getInstance().getCardService().getCheck(requestBody)
                                    .compose(bindToLifecycle()).compose(applySchedulers())
                                    .subscribe(new ProgressObserver<HttpResult<CardAuth>>(getActivity(), true) {
                                        @Override
                                        public void onNext(HttpResult<CardAuth> cardAuthHttpResult) {
                                            super.onNext(cardAuthHttpResult);
                                            if (cardAuthHttpResult.state == 1) {
                                                recordList(iccid);
                                                cardAuth = cardAuthHttpResult.getData();
                                                if (cardAuth.getSource1().contains(cardAuth.getSource()) && cardAuth.is_query() != 1) {
                                                    showDialog(cardAuth.getTitle(), cardAuth.getMessage());
                                                    WaitDialog.dismiss();
                                                } else {
                                                    Log.d(TAG, "onNext: 1");
                                                    if (cardAuth.getNew_card_act().getNeed_guidance() == 1) {
                                                        isCardOrDev = "Card";
                                                        haveNewCardActQualification(cardAuth.getIccid(), isCardOrDev);
                                                        WaitDialog.dismiss();
                                                    } else {
                                                        Log.d(TAG, "onNext: 2");
                                                        if (cardAuth.is_popup() == 1) {
                                                            showDialog("温馨提示", cardAuth.getPopup_msg(), cardAuth);
                                                        } else { // 这里是卡的流程
                                                            Log.d(TAG, "onNext: 3");
                                                            handleCard(cardAuth);
                                                        }
                                                    }
                                                }
                                            } else if (cardAuthHttpResult.state == 11029) {
                                                // Code 11029 shows the data message; OK opens the
                                                // replacement web page (startType 0).
                                                showDialog("温馨提示", cardAuthHttpResult.getDataMsg(), 0, WebActivity.eqReplacementUrl);
                                                WaitDialog.dismiss();
                                            } else if (cardAuthHttpResult.state == 11030) {
                                                // Code 11030 shows the popup message with no
                                                // follow-up action.
                                                showDialog("温馨提示", cardAuthHttpResult.getData().getPopup_msg());
                                                WaitDialog.dismiss();
                                            } else if (cardAuthHttpResult.state == 11031) {
                                                // Code 11031 shows the popup message; OK opens the
                                                // popup URL from the response.
                                                showDialog("温馨提示", cardAuthHttpResult.getData().getPopup_msg(), 0, cardAuthHttpResult.getData().getPopup_url());
                                                WaitDialog.dismiss();
                                            } else {
                                                // Any other code ends with the server message as a
                                                // toast.
                                                ToastUtils.showToast(cardAuthHttpResult.getMsg());
                                                WaitDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            Log.d(TAG, "onNext: " + e);
                                            WaitDialog.dismiss();
                                        }
                                    });

                        } else if (cardAuthHttpResult.state == 11029) {
                            // Same 11029 handling as the retry: the message is shown and OK opens
                            // the replacement page.
                            showDialog("温馨提示", cardAuthHttpResult.getDataMsg(), 0, WebActivity.eqReplacementUrl);
                            WaitDialog.dismiss();
                        } else if (cardAuthHttpResult.state == 11030) {
                            // Same 11030 handling as the retry: the popup message is shown with no
                            // follow-up.
                            showDialog("温馨提示", cardAuthHttpResult.getData().getPopup_msg());
                            WaitDialog.dismiss();
                        } else if (cardAuthHttpResult.state == 11031) {
                            // Same 11031 handling as the retry: OK opens the URL supplied in the
                            // response.
                            showDialog("温馨提示", cardAuthHttpResult.getData().getPopup_msg(), 0, cardAuthHttpResult.getData().getPopup_url());
                            WaitDialog.dismiss();
                        } else {
                            // Unrecognised states show the message and end the flow.
                            ToastUtils.showToast(cardAuthHttpResult.getMsg());
                            WaitDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Loads a device by IMEI, copies its card details into cardAuth, then checks for a replacement
     * notice or a claim before opening a device page.
     */
    private void queryDeviceByImei(String imei) {
        NetWordManager.getInstance().getIotService().getResByImei(imei)
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new ProgressObserver<DeviceData>(getActivity(), true) {
                    @Override
                    public void onNext(DeviceData deviceData) {
                        super.onNext(deviceData);
                        // Saved to the field so haveNewCardActQualification and getNewCardAct can
                        // still route the device after asynchronous steps.
                        mDeviceData = deviceData;
                        if (mDeviceData.getStatus() == 1) {
                            recordList(imei);
                            // Reuses the shared object when one exists, so only the fields set
                            // below are refreshed from this device.
                            if (cardAuth == null) {
                                cardAuth = new CardAuth();
                            }
                            cardAuth.setCard_id(mDeviceData.getCard().getId());
                            cardAuth.set_maoning(mDeviceData.getIs_maoning());
                            cardAuth.set_renxiaofeng(mDeviceData.getIs_renxiaofeng());
                            // Replaces any new-card-activity data left by an earlier card query
                            // with an empty object.
                            cardAuth.setNew_card_act(new DataNewCardAct());
                            cardAuth.setStatus(mDeviceData.getCard().getAuth_status());
                            cardAuth.setIccid(mDeviceData.getCard().getIccid());
                            // A nonzero replace_status takes priority over both the claim check
                            // and routing by type.
                            if (mDeviceData.getGuide_info().getReplace_status() != 0) {
                                WaitDialog.dismiss();
                                handleDeviceReplace(mDeviceData.getGuide_info().getReplace_status(), mDeviceData.getGuide_info().getGuide_msg());
                            } else if (mDeviceData.getNew_card_act().getNeed_guidance() == 1) {
                                // Marks the flow as "Dev" before the claim check so both the
                                // ineligible path and getNewCardAct route through handleDevice.
                                WaitDialog.dismiss();
                                isCardOrDev = "Dev";
                                haveNewCardActQualification(mDeviceData.getCard().getIccid(), isCardOrDev);
                            } else {
                                // handleDevice dismisses the wait dialog and picks a page from the
                                // device type.
                                handleDevice(mDeviceData.getType(), mDeviceData, cardAuth);
                            }
                        } else {
                            // A status other than 1 shows the response message and ends the flow.
                            ToastUtils.showToast(mDeviceData.getMsg());
                            WaitDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Tries to bind a short number to the current user (uuid and mobile). If the bind fails, it
     * falls back to the general lookup.
     */
    private void bindNewDevice(String imei) {
        NetWordManager.getInstance().getIotFiveService().deviceBind(imei, Global.INSTANCE.getUserdata().getUuid(), Global.INSTANCE.getUserdata().getMobile())
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult>(getContext(), true) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        // Status 1 records the number first, then checks whether the user
                        // qualifies for the new activity.
                        if (result.getStatus() == 1) {// 绑定成功，查询新活动资格
                            recordList(imei);
                            haveNewActQualifications(imei);
                        } else { // 重新查询
                            // A failed bind retries the same string through getIccids, which still
                            // treats it as an ICCID or IMEI even though it is shorter than 19
                            // characters.
                            getIccids(imei);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Checks the bound device for the new activity. The user is then either shown the claim dialog
     * or taken straight to the DeviceFiveActivity page.
     */
    private void haveNewActQualifications(String imei) {
        NetWordManager.getInstance().getIotFiveService().haveNewActQualifications(imei, Global.INSTANCE.getUserdata().getId())
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<FiveNewCoupon>>(getContext(), true) {
                    @Override
                    public void onNext(HttpResult<FiveNewCoupon> result) {
                        super.onNext(result);
                        // Dismissed first because every branch below ends the wait, either with a
                        // dialog or a new page.
                        WaitDialog.dismiss();
                        FiveNewCoupon data = result.getData();
                        if (cardAuth == null) {
                            cardAuth = new CardAuth();
                        }
                        // Copies the coupon value into cardAuth so DeviceFiveActivity receives it
                        // with the card data.
                        cardAuth.setFive_new_coupon(data.getFive_new_coupon());
                        // Both status 1 and need_guidance 1 are required before the claim dialog
                        // appears.
                        if (result.getStatus() == 1 && data.getNeed_guidance() == 1) {
                            mDialogUtils.dialogNewCardAct(getContext());
                            isCardOrDev = "DevFive";
                            device_num = imei;
                        } else { // 跳转到五期设备页
                            // If the device does not qualify, the DeviceFiveActivity page opens
                            // with the imei straight away.
                            DeviceFiveActivity.startAction(imei, cardAuth);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        WaitDialog.dismiss();
                        if (cardAuth == null) {
                            cardAuth = new CardAuth();
                        }
                        // A failed check still opens the DeviceFiveActivity page, so the user is
                        // not stuck on an error.
                        DeviceFiveActivity.startAction(imei, cardAuth);
                    }
                });
    }

    private void handleCard(CardAuth cardAuth) {
        WaitDialog.dismiss();
        // Status 1 and 2 both open the card detail page.
        if (cardAuth.getStatus() == 1) {
            CardDetailActivity.startAction(cardAuth);
        }
        if (cardAuth.getStatus() == 2) {
            CardDetailActivity.startAction(cardAuth);
        }
        // Status 3 opens the plan list with the card pay type. Any other status only dismisses the
        // wait dialog.
        if (cardAuth.getStatus() == 3) {
            AllMealActivity.startAction(cardAuth, PayType.Card);
        }
    }

    /**
     * 按设备类型跳转到对应的详情页
     */
    private void handleDevice(int type, DeviceData deviceData, CardAuth cardAuth) {
        WaitDialog.dismiss();
        // Example: type 4 opens DeviceTwoActivity with device_num. Types other than 2, 3, 4, 5 and
        // 7 only show a toast.
        switch (type) {
            case 2:
            case 3:
                DeviceActivity.startAction(deviceData, cardAuth);
                break;
            case 4:
            case 5:
                // device_num is the value set by the last confirm tap, history tap or five-device
                // check.
                DeviceTwoActivity.start(deviceData, cardAuth, device_num);
                break;
            case 7:
                DeviceXinXunActivity.startDeviceXinXun(deviceData, cardAuth, device_num);
                break;
            default:
                ToastUtils.showToast("暂不支持该类型设备查询");
                break;
        }
    }

    /**
     * replace_status 为 3 时可前往换卡页面，为 4 时仅提示
     */
    private void handleDeviceReplace(int replace_status, String guide_msg) {
        // Any replace_status other than 3 or 4 shows nothing, and the flow ends with the wait
        // dialog already dismissed.
        switch (replace_status) {
            case 3:
                MessageDialog.build()
                        .setTitle("温馨提示")
                        .setMessage("尊敬的用户：\n        " + guide_msg)
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                        .setOkButton("立即前往", new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // Opens the replacement page with status=0 appended as a query
                                // parameter.
                                startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", WebActivity.eqReplacementUrl + "?status=0"));
                                // Returning false lets DialogX close the dialog after the click.
                                return false;
                            }
                        }).show();
                break;
            case 4:
                MessageDialog.build()
                        .setTitle("温馨提示")
                        .setMessage("尊敬的用户：\n        " + guide_msg)
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                        .setOkButton("知道了", new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // Status 4 is information only; OK just closes the dialog.
                                return false;
                            }
                        }).show();
                break;
        }
    }

    /**
     * Information-only dialog; every variant puts the message below a fixed salutation line with
     * indentation.
     */
    private void showDialog(String title, String message) {
        MessageDialog.build()
                .setTitle(title)
                .setMessage("尊敬的用户：\n        " + message)
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setOkButton("知道了").show();
    }

    /**
     * Popup whose OK button continues the card flow with the given cardAuth.
     */
    private void showDialog(String title, String message, CardAuth cardAuth) {
        MessageDialog.build()
                .setTitle(title)
                .setMessage("尊敬的用户：\n        " + message)
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setOkButton("知道了", new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // Continuing from the OK button means handleCard runs only after the user
                        // confirms.
                        handleCard(cardAuth);
                        return false;
                    }
                }).show();
    }

    /**
     * Popup that can open a web page on OK, depending on startType.
     */
    private void showDialog(String title, String message, int startType, String web) {
        MessageDialog.build()
                .setTitle(title)
                .setMessage("尊敬的用户：\n        " + message)
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setOkButton("知道了", new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // Only startType 0 opens the page; any other value just closes the dialog.
                        if (startType == 0) {
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            intent.putExtra("url", web);
                            startActivity(intent);
                        }
                        return false;
                    }
                }).show();
    }

    @Override
    public void dialogData(Object object) {

    }

    @Override
    public void dialogViewClick(View v, Object object) {
        // Only the claim image in the new-card-activity dialog triggers the claim; other views are
        // ignored.
        if (v.getId() == R.id.iv_card_cat) {
            // A null type falls back to "Dev", which routes through handleDevice using
            // mDeviceData.
            if (isCardOrDev == null) {
                isCardOrDev = "Dev";
            }
            // Claims the activity, then resumes the flow that isCardOrDev names.
            getNewCardAct(isCardOrDev);
        }
    }

    /**
     * 查询新卡活动资格，无资格时按类型继续原流程
     */
    private void haveNewCardActQualification(String iccid, String type) {
        // Sends the ICCID and the current user id as a JSON body.
        Map<String, Object> data = new HashMap<>();
        data.put("iccid", iccid);
        data.put("user_id", Global.INSTANCE.getUserdata().getId());
        ObjectMapper mapper = new ObjectMapper();
        String body = null;
        try {
            body = mapper.writeValueAsString(data);
        } catch (IOException e) {
        }
        // The JSON string from Jackson becomes the request body with a UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        NetWordManager.getInstance().getCardService().haveNewCardActQualification(requestBody).compose(bindToLifecycle()).compose(applySchedulers()).subscribe(new CommonHandleObserver<HttpResult>(getContext()) {
            @Override
            public void onNext(HttpResult result) {
                super.onNext(result);
                // An eligible user gets the claim dialog, and the flow continues from
                // dialogViewClick.
                if (result.state == 1) {//有资格
                    mDialogUtils.dialogNewCardAct(getContext());
                } else { // 不符合条件
                    // An ineligible user resumes the paused flow. Callers pass only "Card" or
                    // "Dev" here.
                    if (type.equals("Card")) {
                        handleCard(cardAuth);
                    } else if (type.equals("Dev")) {
                        // Relies on mDeviceData set by the most recent queryDeviceByImei.
                        handleDevice(mDeviceData.getType(), mDeviceData, cardAuth);
                    }
                }
            }
        });
    }

    /**
     * 领取新卡活动，之后按类型继续：
     * Dev 设备
     * DevFive 五期设备
     * Card 卡
     */
    private void getNewCardAct(String type) {
        // The claim body contains only the current user's id.
        Map<String, Object> data = new HashMap<>();
        data.put("user_id", Global.INSTANCE.getUserdata().getId());
        ObjectMapper mapper = new ObjectMapper();
        String body = null;
        try {
            body = mapper.writeValueAsString(data);
        } catch (IOException e) {
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        NetWordManager.getInstance().getCardService().getNewCardAct(requestBody).compose(bindToLifecycle()).compose(applySchedulers()).subscribe(new CommonHandleObserver<HttpResult>(getContext()) {
            @Override
            public void onNext(HttpResult result) {
                super.onNext(result);
                // The server message is shown whatever state the response carries, and the flow
                // resumes either way.
                ToastUtils.showToast(result.getMsg());
                // "Card" reopens the card route, "Dev" the device route, and "DevFive" the
                // five-device page for the number stored in device_num.
                if (type.equals("Card")) {
                    handleCard(cardAuth);
                } else if (type.equals("Dev")) {
                    handleDevice(mDeviceData.getType(), mDeviceData, cardAuth);
                } else if (type.equals("DevFive")) {
                    // device_num was set to the bound imei in haveNewActQualifications before the
                    // claim dialog was shown.
                    DeviceFiveActivity.startAction(device_num, cardAuth);
                }
            }
        });
    }

}

/*
 * Lists the SIM cards of one device, identified by the routed imei, and sends the user to the
 * operator's real-name verification for a chosen card. onCreate injects the route arguments,
 * inflates the view binding and runs init, which wires the list and starts the SIM query, and then
 * builds the recharge dialog. The list response fills the adapter and records whether the account
 * has recharged. A button tap on a row goes through onItem, which either stops with a toast, shows
 * the recharge dialog, or opens the operator page for that card's ICCID.
 */
package com.mitano.m2m.activity.newDeviceFive;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.adapter.RealNameAdapter;
import com.mitano.m2m.databinding.ActivityDeviceFiveRealNameBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.SimInfoList;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.OperatorUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.TitleBarView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.util.List;

/**
 * startAction builds this same path string, so the two must change together.
 */
@Route(path = "/app/DeviceFiveRealName")
public class DeviceFiveRealNameActivity extends BaseActivity {

    ActivityDeviceFiveRealNameBinding binding;
    RealNameAdapter adapter;

    /**
     * Filled from the "imei" extra by ARouter injection. It is the query key for getSimList and is
     * passed on to the recharge page.
     */
    @Autowired
    String imei;
    /**
     * May be null. It is only forwarded to DeviceFiveMealActivity from the dialog's recharge
     * button.
     */
    @Autowired
    CardAuth cardAuth;

    private void init() {
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                finish();
            }
        });

        LinearLayoutManager myLinearLayoutManager = new LinearLayoutManager(this);
        myLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(myLinearLayoutManager);

        // The adapter starts with no data, and rows are appended by loadSimList.
        adapter = new RealNameAdapter(this,null);
        binding.recyclerView.setAdapter(adapter);

        // Both buttons the adapter registers (去实名, 去认证) open the same flow; taps on other
        // child views are ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.btn_repair) {
                            onItem(adapter,view,position);
                        }
                        if (view.getId() == R.id.btn_authentic) {
                            onItem(adapter,view,position);
                        }
                    }
                });

        loadSimList();
    }

    /**
     * Stays false until a successful list response sets it, so a tap before the response treats
     * the account as not recharged.
     */
    boolean recharge;
    private void loadSimList() {
        ApiServiceManager.getSharedInstance().getIotFiveService().getSimList(imei, Global.INSTANCE.getUserdata().getUuid())
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<List<SimInfoList>>>(this) {
                    @Override
                    public void onNext(HttpResult<List<SimInfoList>> basedto) {
                        super.onNext(basedto);
                        // Only status 1 fills the list; any other status leaves the adapter empty
                        // and recharge unchanged.
                        if (basedto.getStatus() == 1){

                            List<SimInfoList> simInfoLists = (List<SimInfoList>) basedto.getData();
                            // Each row is tagged with its index in this response, so three cards
                            // get tags 0, 1 and 2.
                            for (int i = 0; i< simInfoLists.size();i++){
                                simInfoLists.get(i).setTag(i);
                            }
                            // addData appends, so a second call to loadSimList would add rows
                            // instead of replacing them.
                            adapter.addData(simInfoLists);

                            recharge = basedto.isRecharge();
                        }

                    }
                });
    }

    /**
     * position indexes the adapter's data list, which holds the SimInfoList rows from loadSimList.
     */
    private void onItem(BaseQuickAdapter adapter, View view, int position) {
        String iccid = ((SimInfoList) adapter.getData().get(position)).getIccid();
        int auth_status = ((SimInfoList) adapter.getData().get(position)).getAuth_status();

        // A card with an empty ICCID only gets a toast saying its operator needs no real-name
        // step.
        if (!BaseUtils.INSTANCE.notEmpty(iccid)){
            ToastUtils.showLongToast("当前运营商sim卡暂不需要实名！");
            return;
        }

        // Without a recharge, cards whose auth_status is 0 or 1 get the recharge dialog instead.
        // Any other status, or a recharged account, goes on to the operator page.
        if (!recharge){
            if (auth_status==0||auth_status==1){
                // The isShow check keeps repeated taps from showing the dialog again while it is
                // open.
                if (!rechargeDialog.isShow())
                    rechargeDialog.show();
                return;
            }
        }

        // The URL appends the ICCID and the user's mobile number as query parameters to the server
        // base, and OperatorUtils is given the ICCID alongside it.
        OperatorUtils.openByOperator(iccid, Global.INSTANCE.getEQSERVER() + "/realName/operatorName?iccid="+iccid+"&mobile="+ Global.INSTANCE.getUserdata().getMobile(),this);

    }

    /**
     * Entry point for other screens: imei must not be null, while cardAuth may be.
     */
    public static void startAction(@NonNull String imei, @Nullable CardAuth cardAuth){
        ARouter.getInstance().build("/app/DeviceFiveRealName")
                .withString("imei",imei)
                .withParcelable("cardAuth",cardAuth)
                .navigation();
    }

    MessageDialog rechargeDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, because loadSimList reads imei.
        ARouter.getInstance().inject(this);

        binding = ActivityDeviceFiveRealNameBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        init();

        // rechargeDialog is assigned after init has run. It is only read from row taps, which
        // arrive after onCreate returns.
        rechargeDialog = MessageDialog.build()
                .setTitle("温馨提示")
                .setCancelable(false)
                .setMessage("系统检测到您尚未充值，请前往充值")
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setCancelButton("取消", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {


                        return false;
                    }
                })
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#999999")))
                .setOkButton("立即充值", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {

                        // Opens the package purchase screen with the card data and the imei.
                        DeviceFiveMealActivity.startAction(cardAuth,imei);

                        return true;
                    }
                });

    }


}

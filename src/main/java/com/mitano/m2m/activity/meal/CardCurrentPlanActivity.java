/*
 * Lists the card's current plans so the user can pick one to buy an add-on against. init reads the
 * iccid from the injected CardAuth, sets up a vertical CurrentCardAdapter list with an empty view,
 * then fetches usage plans for that iccid and adds them when the result state is 1. Tapping an
 * item child marks that position selected in the adapter; the charge button passes the injected
 * PlanData, CardAuth and PayType plus the adapter's selected plan to PayCardActivity and closes
 * this screen. Both the title-bar back button and system back end this screen and open
 * AllMealActivity.
 */
package com.mitano.m2m.activity.meal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.activity.pay.PayCardActivity;
import com.mitano.m2m.adapter.CurrentCardAdapter;
import com.mitano.m2m.databinding.ActivityCardCurrentPlanBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.data.AllPlanData;
import com.mitano.m2m.net.data.UsageData;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.PayType;
import com.mitano.m2m.utils.YongMengUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.TitleBarView;

import java.util.List;

/**
 * 卡片当前套餐
 */

@Route(path = "/app/current_plans")
public class CardCurrentPlanActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, CurrentCardAdapter.PlanClickListener, View.OnClickListener {
    ActivityCardCurrentPlanBinding binding;
    String iccid;
    CurrentCardAdapter adapter;

    /**
     * ARouter fills these in onCreate; planData arrives under "setMeal", the key startAction uses.
     */
    @Autowired
    PayType payType;
    @Autowired(name = "setMeal")
    AllPlanData.PlanData planData;
    @Autowired
    CardAuth cardAuth;

    public static void startAction(AllPlanData.PlanData planData, CardAuth cardAuth, PayType payType) {
        ARouter.getInstance().build("/app/current_plans")
                .withParcelable("cardAuth", cardAuth)
                .withSerializable("payType", payType)
                .withParcelable("setMeal", planData)
                .navigation();
    }

    private void init() {
        // Read right after injection; the plan request below is keyed on this iccid.
        iccid=cardAuth.getIccid();
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                // Like onBackPressed, this finishes this screen first and then opens
                // AllMealActivity.
                finish();
                AllMealActivity.startAction(cardAuth, payType);
            }
        });
        binding.goCharge.setOnClickListener(this);
        binding.goService.setOnClickListener(this);
        // Records an analytics event with this event code when the screen is set up.
        YongMengUtils.INSTANCE.record(CardCurrentPlanActivity.this, "1000030");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CurrentCardAdapter(this);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setCardAuth(cardAuth);
        // The adapter shows this view while its list holds no plans.
        View inflate = View.inflate(this, R.layout.item_empty_gold, null);
        adapter.setEmptyView(inflate);
        binding.recyclerView.setAdapter(adapter);
        ApiServiceManager.getSharedInstance().getCardService()
                .getChargeUsage(iccid)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<List<UsageData.Plans>>>(this, 1) {
                    @Override
                    public void onNext(HttpResult<List<UsageData.Plans>> o) {
                        super.onNext(o);
                        // Only state 1 adds plans; any other state leaves the list empty and
                        // toasts the server message.
                        if (o.state == 1) {
                            adapter.addData(o.getData());
                        }else {
                            ToastUtils.showLongToast(o.getMsg());
                        }
                    }

                });
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen first, then AllMealActivity is opened, as
        // the title-bar back button does.
        super.onBackPressed();
        AllMealActivity.startAction(cardAuth, payType);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCardCurrentPlanBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);
        init();
    }

    /**
     * 点击加油时适配选中
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        // Only the adapter's selection changes here; the charge button reads it later through
        // getSelectedPlan.
        this.adapter.setSelectedPosition(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goCharge:
                // Charging needs at least one loaded plan; otherwise the user is told there is no
                // plan to add a pack to.
                if (adapter.getData().size() > 0) {
                    PayCardActivity.startAction(planData, cardAuth, payType, adapter.getSelectedPlan());
                    // Finishing after launching keeps this screen out of the back stack behind
                    // payment.
                    finish();
                } else {
                    ToastUtils.showLongToast("当前无指定套餐，无法充值加油包");
                }
                break;

            case R.id.goService:
                // Records the service button's event code before routing to the service switch
                // screen.
                YongMengUtils.INSTANCE.record(CardCurrentPlanActivity.this, "1000034");
                routeToNative("/app/serviceSwitch");
                break;
        }
    }

}

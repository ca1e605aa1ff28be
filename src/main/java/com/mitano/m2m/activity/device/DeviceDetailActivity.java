/*
 * Shows one card's current plan and order history in two tabbed PayFragment pages and offers
 * buttons for recharging, a coupon web page and a name-confirmation link. The card comes from
 * ARouter injection in onCreate, and init then reads its ICCID, builds the pages and loads usage
 * data, which is reloaded on later resumes and on new intents. Each resume also fetches the user
 * profile into Global; if that request fails, the login token is refreshed and the profile fetched
 * again, or the user is sent to the login route.
 */
package com.mitano.m2m.activity.device;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.activity.meal.AllMealActivity;
import com.mitano.m2m.databinding.ActivityPayMifiBinding;
import com.mitano.m2m.fragment.PayFragment;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.PayType;
import com.mitano.m2m.net.data.UsageData;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.SPUtils;
import com.mitano.m2m.utils.YongMengUtils;
import com.mitano.m2m.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * startWithCardAuth navigates to this path with the card as the "cardAuth" extra.
 */
@Route(path = "/app/devicePay")
public class DeviceDetailActivity extends BaseActivity implements View.OnClickListener {
    CardAuth cardAuth;
    ActivityPayMifiBinding binding;
    /**
     * Index 0 is the current-plan page and index 1 the order-history page; getData and the tab
     * titles rely on this order.
     */
    List fragments = new ArrayList<>();
    /**
     * Tab labels, "current plan" and "order history", in the same order as fragments.
     */
    private String[] titles = {"当前套餐", "历史订单"};
    /**
     * Counts onResume calls so the first resume, which follows init's own load, does not request
     * usage again.
     */
    int resumeCount = 0;
    String iccid;
    UsageData usageData;
    /**
     * Points to the most recently created instance; set at the end of onCreate.
     */
    public static DeviceDetailActivity instance;


    /**
     * Requests usage for the current ICCID; only when state is 1 and data is present does it pass
     * usage and plans to page 0 and orders to page 1, so the fragments list must already be
     * filled.
     */
    private void getData() {
        ApiServiceManager.getSharedInstance().getCardService().getUsage(iccid)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<UsageData>>(this, 1) {
                    @Override
                    public void onNext(HttpResult<UsageData> result) {
                        super.onNext(result);
                        if (result.state == 1 && result.getData() != null) {
                            usageData = result.getData();
                            ((PayFragment) fragments.get(0)).setUsageData(usageData);
                            ((PayFragment) fragments.get(0)).setPlansData(result.getData().usage.plans);
                            ((PayFragment) fragments.get(1)).setOrderData(result.getData().orders);
                        }
                    }
                });
    }

    /**
     * Sends the given value, a fixed number string and the card's source, and on state 1 opens the
     * returned URL in whatever app handles ACTION_VIEW.
     */
    private void getNameUrl(String androidId) {
        ApiServiceManager.getSharedInstance().getCardService().getNameUrl(androidId, "864319031839011", cardAuth.getSource())
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult<String>>(this) {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        super.onNext(result);
                        if (result.state == 1) {
                            Uri uri = Uri.parse(result.getData());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Must run after injection, since the first step reads cardAuth.
     */
    private void init() {
        iccid = cardAuth.getIccid();
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                finish();
            }

        });
        binding.goCharge.setOnClickListener(this);
        binding.goService.setOnClickListener(this);
        binding.confirmName.setOnClickListener(this);
        // INVISIBLE hides the button but keeps its space in the layout.
        binding.confirmName.setVisibility(View.INVISIBLE);
        fragments.add(PayFragment.newInstance(0));
        fragments.add(PayFragment.newInstance(1));
        DeviceFragmentAdapter deviceFragmentAdapter = new DeviceFragmentAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(deviceFragmentAdapter);


        // Binds tabs to the pager; the two listeners below keep them in sync both ways, tab taps
        // moving the pager and swipes moving the tab.
        binding.tabLayout.setViewPager(binding.viewPager, titles);
        binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // First usage load; onResume skips its own load on the first resume for this reason.
        getData();
    }

    /**
     * Stores the profile in Global only when error is 0 and data is present; any request failure
     * falls through to a token refresh.
     */
    private void fetchUserData() {
        ApiServiceManager.getSharedInstance().getUcService().getUserInfo()
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult<UserData>>(this) {
                    @Override
                    public void onNext(HttpResult<UserData> result) {
                        result.toString();
                        if (result.getError() == 0 && result.getData() != null) {
                            Global.INSTANCE.setUserdata(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        verifyLoginToken();
                    }
                });
    }

    /**
     * On a non-empty token, saves it to the "basic" preferences under "token", applies it and
     * fetches the profile again; any other result sends the user to the login route.
     */
    private void verifyLoginToken() {
        ApiServiceManager.getSharedInstance().getUcService().refreshLoginToken()
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult<Object>>(this) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        SharedPreferences emailSP = SPUtils.INSTANCE.getSP(DeviceDetailActivity.this, "basic");
                        if (result.getData() != null && !TextUtils.isEmpty(result.getData().toString())) {
                            SharedPreferences.Editor edit = emailSP.edit();
                            edit.putString("token", result.getData().toString());
                            // commit writes synchronously, so the token is stored before the
                            // profile is fetched again.
                            edit.commit();
                            result.setLoginToken();
                            fetchUserData();
                        } else if (result.getError() == 11002) {
                            routeToNative("/app/login");
                        } else
                            routeToNative("/app/login");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed refresh only forces login when no profile is cached in Global.
                        if (Global.INSTANCE.getUserdata() == null)
                            routeToNative("/app/login");
                    }
                });
    }

    /**
     * Opens this screen through ARouter with the card under the key the injector reads.
     */
    public static void startWithCardAuth(CardAuth cardAuth) {
        ARouter.getInstance().build("/app/devicePay").withParcelable("cardAuth", cardAuth).navigation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_charge:
                // Opens the plan list for this card with the device pay type.
                AllMealActivity.startAction(cardAuth, PayType.Device);
                break;
            case R.id.go_service:
                startActivity(new Intent(this, WebActivity.class).putExtra("url", WebActivity.couponExchangeUrl));
                break;
            case R.id.confirm_name:
                YongMengUtils.INSTANCE.record(this, "1000033");
                // Passes the card's ICCID as the first request argument.
                getNameUrl(iccid);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayMifiBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Injection must come before init, which reads cardAuth; setting the content view first is
        // fine because init only touches the binding afterwards.
        ARouter.getInstance().inject(this);
        StringBuilder sb = new StringBuilder();
        sb.append("--").append(cardAuth);
        init();
        // Set only after init completes.
        instance = this;
    }

    boolean refresh;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "refrush" extra defaults to true, so a new intent without it reloads usage; only an
        // explicit false skips the reload.
        refresh = intent.getBooleanExtra("refrush", true);
        if (refresh) {
            getData();
            refresh = false;
        }
    }

    /**
     * First resume after onCreate: resumeCount becomes 1 and only the profile is fetched; on the
     * second resume it becomes 2 and usage is reloaded as well.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        fetchUserData();
        // the first load already happens in init()
        if (resumeCount > 1)
            getData();
    }

    /**
     * Serves pages and titles straight from the activity's fragments list and titles array, so
     * both must stay the same length.
     */
    private class DeviceFragmentAdapter extends FragmentPagerAdapter {

        public DeviceFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid for positions 0 and 1, matching the two pages added in init.
            return titles[position];
        }
    }
}

/*
 * Shows a device's current plans and its order history as two tabs, both filled from one usage
 * request keyed by imei. onCreate inflates the layout, injects the Intent extras, then init builds
 * the two PayFiveFragment pages, links the tab bar and pager in both directions and makes the
 * first fetch. getData hands plans to page 0 and orders to page 1. Every resume also reloads user
 * info into Global, refreshing the login token once if that fails, and resumes after the first
 * fetch usage again. The static instance points at the live activity.
 */
package com.mitano.m2m.activity.newDeviceFive;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.databinding.ActivityPayFiveBinding;
import com.mitano.m2m.fragment.PayFiveFragment;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.DeviceUsageData;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.SPUtils;
import com.mitano.m2m.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

@Route(path = "/app/DeviceFivePay")
public class DeviceFiveDetailActivity extends BaseActivity implements View.OnClickListener {

  /**
   * getPageTitle indexes this array by page, so its order must match the fragments list.
   */
  private String[] titles = {"当前套餐", "历史订单"};

  /**
   * getData casts entries by index, so page 0 must stay the plans page and page 1 the orders page.
   */
  List fragments = new ArrayList();

  ActivityPayFiveBinding binding;

  /**
   * Set after init in onCreate and cleared in onDestroy only while it still points here, so
   * destroying an older activity cannot clear a newer one.
   */
  public static DeviceFiveDetailActivity instance;

  String imei;

  boolean refrush;

  CardAuth cardAuth;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityPayFiveBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());
    // Must run before init, because init calls getData, which reads imei.
    ARouter.getInstance().inject(this);
    init();
    instance = this;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (instance == this) {
      instance = null;
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Unlike injection, a missing extra defaults to true here, so any new Intent without refrush
    // refetches.
    refrush = intent.getBooleanExtra("refrush", true);
    if (refrush) {
      getData();
      refrush = false;
    }
  }

  private void init() {

    binding.goCharge.setOnClickListener(this);
    binding.goService.setOnClickListener(this);

    binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
      @Override public void titleBarLeftOnclick() {
        finish();
      }
    });

    fragments.add(PayFiveFragment.newInstance(0));
    fragments.add(PayFiveFragment.newInstance(1));

    // The adapter reads the fragments list, so both pages must be added first.
    binding.viewPager.setAdapter(new PlanPagerAdapter(getSupportFragmentManager()));
    binding.tabLayout.setViewPager(binding.viewPager, titles);
    binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
        binding.viewPager.setCurrentItem(position);
      }

      @Override public void onTabReselect(int position) {
      }
    });
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        binding.tabLayout.setCurrentTab(position);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    getData();
  }

  /**
   * Passes no refrush extra, so a fresh launch leaves refrush false.
   */
  public static void startAction(CardAuth cardAuth, String imei) {
    ARouter.getInstance().build("/app/DeviceFivePay")
        .withString("imei", imei)
        .withParcelable("cardAuth", cardAuth)
        .navigation();
  }

  private void getData() {

    ApiServiceManager.getSharedInstance()
        .getIotFiveService()
        .getUsage(imei)
        .compose(bindToLifecycle())
        .compose(applySchedulers())
        .subscribe(new ProgressObserver<HttpResult<DeviceUsageData>>(this, 1) {
          @Override public void onNext(@NonNull HttpResult<DeviceUsageData> httpResult) {
            super.onNext(httpResult);
            // Success means status 1 with data; on any other reply both pages keep what they
            // showed.
            if (httpResult.getStatus() == 1 && httpResult.getData() != null) {
              ((PayFiveFragment) fragments.get(0)).setPlansData(httpResult.getData().getPlans());
              ((PayFiveFragment) fragments.get(1)).setOrderData(httpResult.getData().getOrders());
            }
          }
        });
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Two separate checks; a click matches at most one button.
    if (id == binding.goCharge.getId()) {
      DeviceFiveMealActivity.startAction(cardAuth, imei);
    }
    if (id == binding.goService.getId()) {
      startActivity(new Intent(DeviceFiveDetailActivity.this, WebActivity.class).putExtra("url", WebActivity.couponExchangeUrl));
    }
  }

  /**
   * Serves pages straight from the fragments list and titles array, which must be the same length.
   */
  private class PlanPagerAdapter extends FragmentPagerAdapter {

    public PlanPagerAdapter(FragmentManager fm) {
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
      return titles[position];
    }
  }

  /**
   * The first resume follows onCreate, which has already fetched, so only later resumes (for
   * example returning from the meal screen) call getData again.
   */
  @Override protected void onResume() {
    super.onResume();
    // Counts resumes over this activity's life; it is never reset.
    resumeCount++;
    // Cleared on each resume so each resume allows one token refresh.
    tokenRetried = false;
    loadUserInfo();
    if (resumeCount > 1)
      getData();
  }

  int resumeCount = 0;

  boolean tokenRetried;

  /**
   * If this request fails, fetchLoginToken() is called, at most once per resume. On a non-empty
   * token it calls this method again.
   */
  private void loadUserInfo() {
    ApiServiceManager.getSharedInstance()
        .getUcService()
        .getUserInfo()
        .compose(bindToLifecycle())
        .compose(applySchedulers())
        .subscribe(new BaseObserver<HttpResult<UserData>>(this) {
          @Override public void onNext(@NonNull HttpResult<UserData> userDataHttpResult) {
            userDataHttpResult.toString();
            // Success here is error 0 with data, unlike the status check in getData; only then is
            // Global's user data replaced.
            if (userDataHttpResult.getError() == 0 && userDataHttpResult.getData() != null) {
              Global.INSTANCE.setUserdata(userDataHttpResult.getData());
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            // The reload started after a token refresh fails into this same check, finds
            // tokenRetried true and stops, so there is no loop.
            if (!tokenRetried) {
              tokenRetried = true;
              fetchLoginToken();
            }
          }
        });
  }

  private void fetchLoginToken() {
    ApiServiceManager.getSharedInstance()
        .getUcService()
        .getLoginToken()
        .compose(bindToLifecycle())
        .compose(applySchedulers())
        .subscribe(new BaseObserver<HttpResult<String>>(this) {
          @Override public void onNext(@NonNull HttpResult<String> httpResult) {
            // A token counts only when its string form is non-empty.
            if (httpResult.getData() != null && !TextUtils.isEmpty(httpResult.getData().toString())) {
              SharedPreferences sp = SPUtils.INSTANCE.getSP(DeviceFiveDetailActivity.this, "basic");
              SharedPreferences.Editor editor = sp.edit();
              editor.putString("token",httpResult.getData().toString());
              // commit writes synchronously, so the token is stored before the user info request
              // is issued again.
              editor.commit();
              httpResult.setLoginToken();
              loadUserInfo();
            } else {
              // With no usable token the user is sent to the login route whatever the error code.
              if (httpResult.getError() == 11002) {
                routeToNative("/app/login");
              } else {
                routeToNative("/app/login");
              }
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            // A failed token request goes to login only when Global has no user data yet;
            // otherwise the screen stays.
            if (Global.INSTANCE.getUserdata() == null) {
              routeToNative("/app/login");
            }
          }
        });
  }
}

/*
 * Shows a user's orders in four tabs, each page a UserOrderFragment kept in fragments and served
 * by OrderPagerAdapter. onCreate inflates the layout, injects userId and gold, sets the status bar
 * color and calls init, which builds the pages and keeps the tab strip and pager in step. When a
 * page is selected while its data is still empty, the listener loads that page's data. Shop prizes
 * are fetched here and pushed into page 0, and member records are fetched again when result code
 * 100001 comes back. A static instance field exposes the live activity through getInstance.
 */
package com.mitano.m2m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.databinding.ActivityPrizeBinding;
import com.mitano.m2m.fragment.UserOrderFragment;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/UserOrder")
public class UserOrderActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    ActivityPrizeBinding binding;
    String userId;
    int gold;
    private List prizeList = new ArrayList<>();
    private List records = new ArrayList();
    private List memberList = new ArrayList();
    /**
     * Tab titles by page index. The order must match the fragments list built in init, and the
     * array length sets the offscreen page limit.
     */
    private String[] tabTitles =  {"商城订单", "会员订单", "中奖订单", "短剧订单"};


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 初始化数据
     */
    private void getData() {
        // On state 1 the prizes replace prizeList, which onItemChildClick indexes by position, and
        // go to page 0. Any other state shows the server message as a long toast.
        ApiServiceManager.getSharedInstance().getCardService().getPrizeList(userId).compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult>(this, 1) {
                    @Override
                    public void onNext(HttpResult data) {
                        super.onNext(data);
                        if (data.state == 1) {
                            prizeList = (List) data.getData();
                            ((UserOrderFragment)fragments.get(0)).updatePrizes(prizeList);

                        } else {
                            ToastUtils.showLongToast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Set in init to the last created instance; null until one has run init, and again once it is destroyed.
     */
    private static UserOrderActivity instance;
    /**
     * Pages in tab order, filled once by init. The pager adapter and the page-change listener both
     * read it by index, and the listener casts each entry back to UserOrderFragment.
     */
    List fragments = new ArrayList<>();

    private void init() {
        instance = this;
        binding.tbView.setItemOnClickCallBack(this::finish);

        // Tab positions and fragment arguments differ: tab 0 gets 0, tab 1 gets 2, tab 2 gets 1
        // and tab 3 gets 4.
        fragments.add(UserOrderFragment.newInstance(0));
        fragments.add(UserOrderFragment.newInstance(2));
        fragments.add(UserOrderFragment.newInstance(1));
        fragments.add(UserOrderFragment.newInstance(4));

        binding.viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        // A limit of 4 with four pages keeps every fragment alive, so data loaded into one page
        // survives tab switches.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length); // 预加载所有页面

        binding.tabLayout.setViewPager(binding.viewPager, tabTitles); // 绑定TabLayout
        // Tab taps move the pager, and the page listener below moves the tab, so the two stay in
        // step from either side.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {
                // 可选：处理重复点击Tab
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int i, float v, int i1) {}
            @Override public void onPageSelected(int i) {
                // Each branch loads only when that page's list is empty, so a page that already
                // has data sends no request. Page 0 loads through getData here, and the other
                // pages use their fragment's own loaders with userId.
                binding.tabLayout.setCurrentTab(i);
                // 在页面切换时动态加载数据
                if (i == 0) {
                    if(((UserOrderFragment)fragments.get(0)).getShoppingData().isEmpty())
                    {
                        getData();
                    }
                } else if (i == 2) {
                    if (((UserOrderFragment)fragments.get(2)).getPrizeData().isEmpty()) {
                        ((UserOrderFragment)fragments.get(2)).loadUserPrizeRecords(userId);
                    }
                } else if (i == 1) {
                    if(((UserOrderFragment)fragments.get(1)).getMemberData().isEmpty())
                    {
                        ((UserOrderFragment)fragments.get(1)).loadMemberRecords(userId);
                    }
                }
                else if (i == 3) {
                    if (((UserOrderFragment)fragments.get(3)).getVideoOrderItems().isEmpty()) {
                        ((UserOrderFragment)fragments.get(3)).loadVideoOrders(userId);
                    }
                }
            }
            @Override public void onPageScrollStateChanged(int i) {}
        });
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager passes a position below getCount, and the stored object is cast back to
            // Fragment.
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }


    /**
     * Returns null before any instance has run init, and after the current instance is destroyed.
     */
    public static UserOrderActivity getInstance() {
        return instance;
    }

    /**
     * On state 1 the reply replaces memberList and goes to page 1, the member tab. Other states
     * are ignored.
     */
    private void fetchMemberRecords(String userId) {
        ApiServiceManager.getSharedInstance().getCardService().getMemberRecordList(userId).compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult>(this, 1) {
                    @Override
                    public void onNext(HttpResult data) {
                        super.onNext(data);
                        if (data.state == 1) {
                            memberList = (List) data.getData();
                            ((UserOrderFragment)fragments.get(1)).updateMemberRecords(memberList);

                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new StringBuilder().append("onActivityResult: ").append(resultCode).append("---").append(resultCode);

        // Only result code 100001 triggers the refetch, and it uses the id from Global's user
        // data, not the injected userId.
        if (resultCode == 100001) {
            fetchMemberRecords(Global.INSTANCE.getUserdata().getId());
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrizeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Injection runs before init, so userId is set before any page loader reads it.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor("#FFFFFF").init();
        init();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this instance, so a newer
        // instance that has already run init keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // position indexes prizeList, which getData fills. The item is cast to Parcelable and
            // routed to /app/prizeUsed under the key userPrizeData.
            case R.id.tv_to_write_off:
                ARouter.getInstance().build("/app/prizeUsed")
                        .withParcelable("userPrizeData", (Parcelable) prizeList.get(position)).navigation();
                break;
        }
    }

}

/*
 * Gold exchange screen with an ad banner above tabbed pages of goods. onCreate calls init, which
 * requests banners and categories independently. The category response builds the tab titles, with
 * "全部" first and then each category name, creates one GoldFragment per tab, links the ViewPager
 * and tab bar, and loads tab 0's goods. After that, a tab's goods are fetched only when it is
 * selected while its fragment has none. The fragments, categories and titles lists are kept in
 * step, so tab i corresponds to categories[i - 1] for every i above 0.
 */
package com.mitano.m2m.activity.gold;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.adapter.ImageAdapter;
import com.mitano.m2m.databinding.ActivityGoldChangeBinding;
import com.mitano.m2m.fragment.GoldFragment;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.data.AdsMsgData;
import com.mitano.m2m.net.data.CategoryIdData;
import com.mitano.m2m.net.data.GoldChangeData;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

/*
 * 金币兑换页面
 * */
@Route(path = "/app/goldChange")
public class GoldChangeActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    ActivityGoldChangeBinding binding;
    /**
     * Holds the items of the latest goods response, replaced by each goods load.
     */
    List goodsList = new ArrayList();
    /**
     * One GoldFragment per tab, filled by setupViewPager and indexed by tab position.
     */
    List fragments = new ArrayList();
    /**
     * Category list from the server; tab i maps to element i - 1 because tab 0 is "全部".
     */
    List categories;
    String userId;
    /**
     * Gold value from the latest goods response.
     */
    int gold;
    /**
     * Stays empty until the category response builds the titles.
     */
    private String[] titles = {};// tab 标题

    private void onBannerClick(Object data, int position) {
        // Banner items are AdsMsgData.Rows, so the banner data is cast to that type before the
        // jump.
        Global.INSTANCE.bannerUrlJump((AdsMsgData.Rows) data, GoldChangeActivity.this, () -> null);
    }

    private void showBanner(List list) {
        ImageAdapter mBannerAdapter = new ImageAdapter(list, 0);
        // Clears the background once there are ads to show.
        binding.banner.setBackgroundResource(android.R.color.transparent);
        binding.banner.setAdapter(mBannerAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this))
                .setOnBannerListener((data, position) -> onBannerClick(data, position));
    }

    private void init() {
        loadBanners(1, "8");
        loadCategories();
    }

    /*
     * 获取广告列表
     * */
    private void loadBanners(int page, String bannerType) {
        ApiServiceManager.getSharedInstance().getIotManagerService().getAdsConf(page, bannerType)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult<AdsMsgData>>(this) {
                    @Override
                    public void onNext(HttpResult<AdsMsgData> result) {
                        super.onNext(result);
                        if (result.state == 1) {
                            List<AdsMsgData.Rows> rows = result.getData().getRows();
                            // A null or empty row list hides the banner instead of showing an
                            // empty one.
                            if (rows != null && rows.size() > 0) {
                                showBanner(rows);
                            } else {
                                binding.banner.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void loadCategories() {
        ApiServiceManager.getSharedInstance().getCardService().category()
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult<List<CategoryIdData>>>(this) {
                    @Override
                    public void onNext(HttpResult<List<CategoryIdData>> result) {
                        super.onNext(result);
                        // Assigned before the state check, so a failed response still replaces
                        // categories but builds no tabs.
                        categories = result.getData();
                        if (result.state == 1) {
                            int categoryCount = categories.size();
                            // One extra slot for the "全部" tab. For example, 3 categories give 4
                            // titles: "全部" followed by categories 0, 1 and 2.
                            String[] title = new String[categoryCount + 1];
                            for (int i = 0; i < categoryCount + 1; i++) {
                                if (i == 0) {
                                    title[i] = "全部";
                                } else {
                                    title[i] = ((CategoryIdData) categories.get(i - 1)).name;
                                }
                            }
                            titles = title;
                            // Passes count + 1 so the number of fragments equals the number of
                            // titles.
                            setupViewPager(categoryCount + 1, titles);
                        }

                    }
                });
    }

    /*
     * 获取分类商品列表
     * */
    private void loadGoodsList(String userId, int id, int index) {
        ApiServiceManager.getSharedInstance().getCardService().getNewGoodsList(userId, id)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<GoldChangeData>>(this, 1) {
                    @Override
                    public void onNext(HttpResult<GoldChangeData> result) {
                        super.onNext(result);
                        if (result.state == 1) {
                            // Copies the response-wide gold and discount_ratio onto every item, so
                            // each item carries both values when the fragment renders it.
                            goodsList = result.getData().getGoodsList();
                            gold = result.getData().gold;
                            for (int i = 0; i < goodsList.size(); i++) {
                                ((GoldChangeData.GoodsList) goodsList.get(i)).gold = result.getData().gold;
                                ((GoldChangeData.GoodsList) goodsList.get(i)).discount_ratio = result.getData().discount_ratio;
                            }
                            ((GoldFragment) fragments.get(index)).setGoodsList(goodsList, result.getData().seq);
                        } else {
                            // Shows the server message for any state other than 1; the fragment
                            // stays empty.
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    }
                });
    }

    /*
     * 首页先加载第0个
     * */
    private void loadInitGoodsList(String userId, int index) {
        // Same handling as loadGoodsList but uses the endpoint with no category id, for the "全部"
        // tab.
        ApiServiceManager.getSharedInstance().getCardService().getInitNewGoodsList(userId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<GoldChangeData>>(this, 1) {
                    @Override
                    public void onNext(HttpResult<GoldChangeData> result) {
                        super.onNext(result);
                        if (result.state == 1) {
                            goodsList = result.getData().getGoodsList();
                            gold = result.getData().gold;
                            for (int i = 0; i < goodsList.size(); i++) {
                                ((GoldChangeData.GoodsList) goodsList.get(i)).gold = result.getData().gold;
                                ((GoldChangeData.GoodsList) goodsList.get(i)).discount_ratio = result.getData().discount_ratio;
                            }
                            ((GoldFragment) fragments.get(index)).setGoodsList(goodsList, result.getData().seq);
                        } else {
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Reads the outer fragments and titles lists, so getPageTitle depends on titles having at
     * least as many entries as fragments.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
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
     * Appends count fragments, builds the pager and tab bar, and then loads tab 0 directly.
     */
    private void setupViewPager(int count, String[] titles) {
        for (int i = 0; i < count; i++) {
            fragments.add(GoldFragment.newInstance(i));
        }
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));//给ViewPager设置适配器
        // Keeps every page alive, so each fragment keeps its loaded goods and onPageSelected can
        // use an empty list to mean "not yet loaded".
        binding.viewPager.setOffscreenPageLimit(count);//设置缓存页面，当前页面的相邻N个页面都会被缓存

        // TabLayout:
        binding.tabLayout.setViewPager(binding.viewPager, titles);//将TabLayout和ViewPager关联起来
        // Keeps the pager in step when a tab is tapped.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);//点击Tab按钮 切换页面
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
                binding.tabLayout.setCurrentTab(position);//滑动ViewPager 切换Tab状态
                // Fetches only while the fragment has no goods. A category whose response is empty
                // is therefore requested again each time its tab is selected.
                if (((GoldFragment) fragments.get(position)).getGoods().size() == 0) {
                    if (position == 0) {
                        loadInitGoodsList(userId, position);
                    } else {

                        // Tab position minus one gives the category index. For example, tab 2
                        // requests categories[1].id.
                        loadGoodsList(userId, ((CategoryIdData) categories.get(position - 1)).id, position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab 0 is shown without a page change, so its goods are requested here.
        loadInitGoodsList(userId, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoldChangeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor("#FFFFFF").init();
        init();
    }

    /**
     * Opens the goods search route with the user id when the view is clSearch; other views do
     * nothing.
     */
    public void click(View view) {
        int id = view.getId();
        if (id == binding.clSearch.getId()) {
            ARouter.getInstance()
                    .build("/app/goldSearch")
                    .withString("user_id", userId)
                    .navigation();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}

/*
 * Shows the user's coupons in three tabs (unused, used, expired), each backed by a
 * CardStockFragment in a ViewPager. init builds the fragments, links the tab layout and the pager
 * in both directions, and loads tab 0 at once. The other tabs load when selected while their
 * fragment's adapter data is empty. loadCoupons fetches coupons by userId and a status code and
 * hands the list to the fragment at that position. The fragments list is shared by the pager
 * adapter, the page listener and the observer.
 */
package com.mitano.m2m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.databinding.ActivityCardStockBinding;
import com.mitano.m2m.fragment.CardStockFragment;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

@Route(path = "/app/cardStock")
public class CardStockActivity extends BaseActivity {

    @Autowired(name="user_id")
    String userId;
    ActivityCardStockBinding binding;


    /**
     * Tab titles are unused, used and expired; their order must match the fragment positions and
     * the status codes chosen in onPageSelected.
     */
    private String[] statusTitles = new String[]{"未使用", "已使用", "已过期"};

    /**
     * A raw list, so each use casts; instantiateItem may replace its entries with the fragments
     * actually attached.
     */
    List fragments=new ArrayList();

    private void init() {
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
               finish();

            }
        });
        fragments.add(CardStockFragment.newInstance(0));
        fragments.add(CardStockFragment.newInstance(1));
        fragments.add(CardStockFragment.newInstance(2));

        binding.viewPager.setAdapter(new StatusPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 keeps all three pages alive, so each fragment keeps the list it has loaded.
        binding.viewPager.setOffscreenPageLimit(3);

        binding.tabLayout.setViewPager(binding.viewPager, statusTitles);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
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
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                // Loads only while the fragment's data is empty, so returning to a tab doesn't
                // refetch; a tab whose server list came back empty is fetched again on every
                // visit.
                if (((CardStockFragment)fragments.get(position)).getAdapterData().size()==0) {
                    // Position maps to status: 0 sends "0", 1 sends "2", and 2 sends "-1".
                    if (position == 0) {
                        loadCoupons("0", position);
                    } else if (position == 1) {
                        loadCoupons("2", position);
                    } else {
                        loadCoupons("-1", position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Tab 0 is loaded directly, because the pager starts there without firing onPageSelected.
        loadCoupons("0", 0);
    }

    private void loadCoupons(String status, int position) {
        // If no user_id extra came in, String.valueOf sends the text "null".
        ApiServiceManager.getSharedInstance().getCardService().getNewCoupon(String.valueOf( userId), status)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult>(this, 1) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        // Other states are ignored, so the fragment keeps whatever it had.
                        if (result.state == 1) {
                            ((CardStockFragment)fragments.get(position)).setPlansData((List) result.getData());
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCardStockBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Runs before init, so userId is set when the first load starts.
        ARouter.getInstance().inject(this);
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }




    private class StatusPagerAdapter extends FragmentPagerAdapter {
        public StatusPagerAdapter(FragmentManager fm) {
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
            return statusTitles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // Keep the list pointing at the fragment actually attached, including restored ones.
            fragments.set(position, item);
            return item;
        }
    }
}

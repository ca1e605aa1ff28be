/*
 * Shows the user's gold count and a paged list of gold change records. onCreate inflates the
 * binding, and initViews needs that binding to exist. initViews shows the gold field as text,
 * attaches an empty adapter, then requests sign info (which replaces that text) and the first page
 * of records. Each load-more moves pageOffset forward by pageSize and requests the next page.
 * Every page is converted to GoldEarnData, records whose change is "0" are dropped, and the rest
 * are appended to the adapter.
 */
package com.mitano.m2m.activity.gold;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivityKt;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.adapter.GoldEarnAdapter;
import com.mitano.m2m.databinding.ActivityGoldBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.data.GoldEarnData;
import com.mitano.m2m.net.data.GoldInfoData;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.SignInfoData;
import com.mitano.m2m.utils.YongMengUtils;
import com.gyf.immersionbar.ImmersionBar;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/*
 * 金币数量界面
 * */
@Route(path = "/app/gold")
public class GoldActivity extends BaseActivityKt implements View.OnClickListener {

    ActivityGoldBinding binding;
    GoldEarnAdapter adapter;
    /**
     * Page size and starting offset sent to getGoldInfo; onLoadMore advances the offset by this
     * amount.
     */
    private int pageSize = 10;
    private int pageOffset = 0;

    String userId;

    /**
     * Starts true, and only onLoadMore sets it false. So finishLoadMore() on the refresh layout runs only for
     * responses that arrive after the first load-more.
     */
    private boolean loadingMore = true;

    int gold;

    @Override
    protected void addObserver() {

    }

    /*
     * 获得金币
     * */
    private void loadGoldInfo(String userId, final int pageSize, final int pageOffset) {
        ApiServiceManager.getSharedInstance().getCardService().getGoldInfo(userId, pageSize, pageOffset)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult<List<GoldInfoData>>>(this) {
                    @Override
                    public void onNext(HttpResult<List<GoldInfoData>> result) {
                        super.onNext(result);
                        // Only state 1 is handled; any other state leaves the list and the
                        // load-more indicator as they are.
                        if (result.state == 1) {
                            // The empty placeholder is hidden once any page returns rows; an empty
                            // page leaves it as it was.
                            if (result.getData().size() > 0) {
                                binding.llNull.setVisibility(View.GONE);
                            }
                            List<GoldEarnData> list = convertToEarnData(result.getData());
                            List<GoldEarnData> dataList = new ArrayList<>();
                            for (GoldEarnData data : list) {
                                // goldCoin is String.valueOf(change_gold), so a record whose
                                // change prints as "0" is skipped and never shown.
                                if (!Objects.equals(data.goldCoin, "0")) {
                                    dataList.add(data);
                                }
                            }
                            // addData appends, so pages accumulate in request order rather than
                            // replacing earlier ones.
                            adapter.addData(dataList);
                            if (!loadingMore) {
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /*
     * 获取签到信息中的金币数
     * */
    private void loadSignInfo(String userId, String gold) {
        ApiServiceManager.getSharedInstance().getCardService().getSignInfo(userId, gold)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<SignInfoData>>(this, 1) {
                    @Override
                    public void onNext(HttpResult<SignInfoData> result) {
                        super.onNext(result);
                        if (result.state == 1) {
                            // Overwrites the count first shown from the gold field in initViews.
                            binding.tvText.setText(result.getData().getGold() + "");
                        }
                    }
                });
    }

    @Override
    protected void loadData() {

    }

    /*
     * 页面跳转
     * */
    public static void launch(String userId, int gold) {
        ARouter.getInstance()
                .build("/app/gold")
                .withString("user_id", userId)
                .withInt("gold", gold)
                .navigation();
    }

    @Override
    protected void initViews() {
        // Shows the gold field until the sign info response replaces it.
        binding.tvText.setText(gold + "");
        binding.tbView.setItemOnClickCallBack(() -> finish());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置 recyclerview 布局方式为纵向布局
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GoldEarnAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        // Passes "0" as the gold argument of the sign info request.
        loadSignInfo(userId, "0");
        loadGoldInfo(userId, pageSize, pageOffset);
        binding.tvGoldRule.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多时回调此方法
                loadingMore = false;
                //偏移量增加一页
                pageOffset += pageSize;
                //加载下一页数据
                loadGoldInfo(userId, pageSize, pageOffset);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        // Pull-to-refresh is turned off, so only the load-more gesture reaches this listener.
        binding.refreshLayout.setEnableRefresh(false);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == binding.tvGoldRule.getId()) {
            // Records the event before opening the rule page in WebActivity.
            YongMengUtils.INSTANCE.record(this, "1000046");
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", WebActivity.goldRuleUrl);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        binding = ActivityGoldBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ImmersionBar.with(this).statusBarColor(R.color.bg_content).titleBar(binding.tbView).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Maps each element, cast to GoldInfoData, to a GoldEarnData with title from remark, time from
     * updated_at and goldCoin from change_gold. Output keeps the input's size and order, and an
     * element of another type throws ClassCastException.
     */
    public List convertToEarnData(List list) {

        List<GoldEarnData> earnList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            GoldEarnData data = new GoldEarnData();
            data.title = ((GoldInfoData) list.get(i)).getRemark();
            data.time = ((GoldInfoData) list.get(i)).getUpdated_at();
            data.goldCoin = String.valueOf(((GoldInfoData) list.get(i)).getChange_gold());
            earnList.add(data);
        }
        return earnList;
    }

}

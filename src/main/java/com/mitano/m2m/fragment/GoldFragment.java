/*
 * Shows gold-exchange goods in a grid whose column count follows the screen width, and pages
 * through them from the card service. The host pushes the first page and its query (category,
 * sort, sortType) in through setGoldChangeData, replaceGoods or setGoodsList. Those fields and
 * pageIndex are then reused by load-more, pull-to-refresh and the retry button, and each of these
 * appends the server's page to the adapter. onCreateView must run before any of them touch the
 * list, because it builds binding, contentView and the adapter in init. Tapping an item records an
 * analytics event and opens its product page.
 */
package com.mitano.m2m.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.adapter.GoldChangeHomeAdapter;
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration;
import com.mitano.m2m.databinding.FragmentGoldBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.GoldChangeData;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.YongMengUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.OnRefreshingListener;
import com.mitano.m2m.view.OnSmartLoadMoreListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoldFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {
    /**
     * The empty-state layout that holds the retry button; it is not the view onCreateView returns.
     */
    View contentView;
    /**
     * Next page to request; the response handlers advance it only after a non-empty page arrives.
     */
    int pageIndex;
    int type;
    FragmentGoldBinding binding;
    private GoldChangeHomeAdapter adapter;
    /**
     * Query kept from setGoldChangeData or replaceGoods, so that later page loads repeat the same
     * filter and order.
     */
    int category;
    int sort;
    String sortType;

    /**
     * The arguments carry only the type, so init finds no noView key, reads false and attaches the
     * empty view.
     */
    public static GoldFragment newInstance(int type) {
        GoldFragment fragment = new GoldFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after binding and contentView are set; the grid, footer and listeners are all wired
     * here, once per created view.
     */
    private void init(View view) {
        Bundle args = getArguments();
        type = args.getInt("type");
        BaseUtils utils = BaseUtils.INSTANCE;
        int widthDp = utils.getScreenWidthDp(requireContext());
        // Columns are the width in dp divided by 176, rounded: 360 dp gives round(2.05) = 2 and
        // 800 dp gives round(4.55) = 5.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.round(Float.parseFloat(String.valueOf(widthDp)) / 176)));
        binding.recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(utils.Dp2px(5), utils.Dp2px(0), utils.Dp2px(5), utils.Dp2px(10)));
        adapter = new GoldChangeHomeAdapter(getActivity());
        // The loading footer stays until a page comes back empty, when the response handlers swap
        // in the no-more layout.
        View bottomView = View.inflate(getContext(), R.layout.fragment_goods_loading_bottom, null);
        adapter.setFooterView(bottomView);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Bundle.getBoolean yields false for a missing key, so only an explicit noView of true
        // leaves the list without an empty view.
        if(!args.getBoolean("noView"))
            adapter.setEmptyView(view);
        // Pull-to-refresh starts switched off; the listener below takes effect only once it is
        // enabled.
        binding.refreshLayout.setEnabled(false);
        binding.refreshLayout.setOnRefreshingListener(new OnRefreshingListener() {
            @Override
            public void onRefreshing() {
                // Refresh restarts at page 1 and drops the old items first, because the response
                // handler appends rather than replaces.
                pageIndex = 1;
                adapter.getData().clear();
                loadGoods(Global.INSTANCE.getUserdata().getId(), pageIndex, category, sort, sortType);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(binding.recyclerView, new OnSmartLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests pageIndex as it stands, which already points past the last non-empty
                // page received.
                loadGoods(Global.INSTANCE.getUserdata().getId(), pageIndex, category, sort, sortType);
            }
        });
        contentView.findViewById(R.id.tvTryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the current page through the uncached call; its handler appends
                // just as loadGoods does.
                loadGoodsNoCache(Global.INSTANCE.getUserdata().getId(), pageIndex, category, sort, sortType);
            }
        });
    }
    public static GoldFragment newInstanceNoView(int type, boolean noView) {
        GoldFragment fragment = new GoldFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("noView", noView);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needed by the response handlers, where the name pageIndex refers to the request parameter
     * rather than to this field.
     */
    private void setPageIndex(int pageIndex){
        this.pageIndex = pageIndex;
    }
    /**
     * Returns the adapter's own list, so the caller sees the items the adapter holds; before the
     * view is built, a fresh empty list comes back.
     */
    public List getGoods() {
        if(adapter != null){
            return adapter.getData();
        }
        return new ArrayList<>();
    }
    public int getSort(){
        return sort;
    }
    public String getSortType(){
        return sortType;
    }

    /**
     * contentView is set in onCreateView, so this can only be called after the view exists.
     */
    public void showRetryButton(){
        contentView.findViewById(R.id.tvTryAgain).setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the shown items and records which page load-more asks for next; both branches do
     * the same. If the view is not built yet, the list is dropped, and category and sort keep
     * their earlier values.
     */
    public void setGoodsList(List goodsList, int pageIndex){
        this.pageIndex = pageIndex;

        if(adapter!=null){
            if(adapter.getData().size() != 0){
                adapter.getData().clear();
                adapter.addData(goodsList);
                adapter.notifyDataSetChanged();
            }else{
                adapter.getData().clear();
                adapter.addData(goodsList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the whole query even when the list cannot be shown, so later page loads use it. The
     * list replaces the current items only when the adapter exists and goodsList is not null.
     */
    public void setGoldChangeData(List goodsList, int pageIndex, int category, int sort, String sortType) {
        this.pageIndex = pageIndex;
        this.category = category;
        this.sort = sort;
        this.sortType = sortType;
        if(adapter!=null  && goodsList!=null) {
            if (adapter.getData().size() != 0) {
                adapter.getData().clear();
                adapter.addData(goodsList);
                adapter.notifyDataSetChanged();
            } else {
                adapter.getData().clear();
                adapter.addData(goodsList);
                adapter.notifyDataSetChanged();
            }

        }
    }
    /**
     * Works like setGoldChangeData but keeps the current category, so it changes only the order.
     */
    public void replaceGoods(List goodsList, int pageIndex, int sort, String sortType){
        this.pageIndex = pageIndex;
        this.sort = sort;
        this.sortType = sortType;
        if(adapter!=null  && goodsList!=null) {
            if (adapter.getData().size() != 0) {
                adapter.getData().clear();
                adapter.addData(goodsList);
                adapter.notifyDataSetChanged();
            } else {
                adapter.getData().clear();
                adapter.addData(goodsList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void scrollToTop(){
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Rebuilds the grid with the same width formula, for example after rotation, so the column
     * count tracks the new width.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BaseUtils utils = BaseUtils.INSTANCE;
        int widthDp = utils.getScreenWidthDp(requireContext());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.round(Float.parseFloat(String.valueOf(widthDp)) / 176)));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding and contentView must both be set before init, which reads them.
        binding = FragmentGoldBinding.inflate(inflater, container, false);
        contentView = inflater.inflate(R.layout.fragment_goods_list_empty_view, container, false);
        init(contentView);
        return binding.getRoot();
    }

    @Override
    public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
        // The card and its buy button (the ids GoldChangeHomeAdapter registers) lead to the same
        // product page for the tapped item.
        if (view.getId() == R.id.cv || view.getId() == R.id.tv_buy) {
            // The adapter's items must be GoldChangeData.GoodsList, as loaded by the response
            // handlers below.
            GoldChangeData.GoodsList goodsList = (GoldChangeData.GoodsList) adapter.getData().get(position);

            HashMap<String, Object> map = new HashMap<>();
            map.put("goodsName", goodsList.goods_name);
            map.put("goodsID", goodsList.goods_id);
            map.put("price", goodsList.price);
            // Logs the name, id and price as an analytics event before leaving the page.
            YongMengUtils.INSTANCE.record(getContext(), "1000060", map);

            // gold is the balance the response handler copied onto every item of its page.
            ARouter.getInstance()
                    .build("/app/goldProduct")
                    .withInt("goods_id", goodsList.goods_id)
                    .withInt("gold", goodsList.gold)
                    .navigation();
        }
    }

    @Override
    public boolean onItemChildLongClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
        // Long presses are not consumed; init registers only the click listener.
        return false;
    }

    /**
     * Fetches one page and, on success, appends it. The request is composed with bindToLifecycle
     * and applySchedulers from BaseFragment before subscribing.
     */
    private void loadGoods(String userId, int pageIndex, int category, int sort, String sortType) {
        ApiServiceManager
                .getSharedInstance()
                .getCardService()
                .getNewGoodsListV3(userId ,pageIndex, category, sort, sortType)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<GoldChangeData>>(getContext(), true) {
                    @Override
                    public void onError(Throwable ex) {
                        // Both indicators stop here; otherwise a failed request would leave the
                        // spinner running.
                        super.onError(ex);
                        binding.refreshLayout.finishLoadingMore();
                        binding.refreshLayout.finishRefreshing();
                    }

                    @Override
                    public void onNext(@NonNull @NotNull HttpResult<GoldChangeData> goodsDataHttpResult) {
                        super.onNext(goodsDataHttpResult);
                        // Any state other than 1, or a missing body, stops both indicators at once
                        // and shows the server message.
                        if(goodsDataHttpResult.state == 1 && goodsDataHttpResult.getData() != null){
                            GoldChangeData goodsChangeData = goodsDataHttpResult.getData();
                            // The no-data toast is shown only for an empty first page; later empty
                            // pages just end the list.
                            if(goodsChangeData!=null && goodsChangeData.goods_list.size()== 0 && pageIndex == 1){
                                ToastUtils.showLongToast("暂无数据");
                            }
                            // The balance comes once per response, so it is copied onto each item
                            // for the click handler to pass on.
                            int gold = goodsDataHttpResult.getData().gold;
                            for (int i = 0; i < goodsChangeData.getGoodsList().size(); i++) {
                                goodsChangeData.getGoodsList().get(i).gold = gold;
                            }
                            // pageIndex here is the page that was requested. Asking for page 3 and
                            // getting items moves the field to 4; an empty answer leaves it at 3,
                            // so the next load-more asks for page 3 again.
                            if(goodsChangeData.getGoodsList().size() > 0){
                                setPageIndex(pageIndex+1);
                            }
                            // Appends, so a caller that wants a fresh list must clear the data
                            // first, as the refresh listener does.
                            adapter.addData(goodsChangeData.getGoodsList());
                            if(goodsChangeData.getGoodsList().size()==0){
                                View bottomView = View.inflate(GoldFragment.this.getContext(), R.layout.item_no_more, null);
                                adapter.setFooterView(bottomView);
                            }
                            adapter.notifyDataSetChanged();
                            binding.refreshLayout.finishLoadingMore();
                            // Load-more stops at once, but the refresh indicator stops 1000 ms
                            // later, posted to the main thread.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.refreshLayout.finishRefreshing();
                                }
                            }, 1000);
                        }else {
                            binding.refreshLayout.finishLoadingMore();
                            binding.refreshLayout.finishRefreshing();
                            ToastUtils.showLongToast(goodsDataHttpResult.getMsg());
                        }

                    }
                });
    }
    /**
     * Handles the response the same way as loadGoods, over the uncached request. The difference is
     * that onError only delegates, so the indicators are not stopped on failure.
     */
    private void loadGoodsNoCache(String userId, int pageIndex, int category, int sort, String sortType) {
        ApiServiceManager
                .getSharedInstance()
                .getCardService()
                .getNewGoodsListV3NoCache(userId ,pageIndex, category, sort, sortType)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<GoldChangeData>>(getContext(), true) {
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                    }

                    @Override
                    public void onNext(@NonNull @NotNull HttpResult<GoldChangeData> goodsDataHttpResult) {
                        super.onNext(goodsDataHttpResult);
                        if(goodsDataHttpResult.state == 1 && goodsDataHttpResult.getData() != null){
                            GoldChangeData goodsChangeData = goodsDataHttpResult.getData();
                            if(goodsChangeData!=null && goodsChangeData.goods_list.size()== 0 && pageIndex == 1){
                                ToastUtils.showLongToast("暂无数据");
                            }
                            int gold = goodsDataHttpResult.getData().gold;
                            for (int i = 0; i < goodsChangeData.getGoodsList().size(); i++) {
                                goodsChangeData.getGoodsList().get(i).gold = gold;
                            }
                            if(goodsChangeData.getGoodsList().size() > 0){
                                setPageIndex(pageIndex+1);
                            }
                            adapter.addData(goodsChangeData.getGoodsList());
                            if(goodsChangeData.getGoodsList().size()==0){
                                View bottomView = View.inflate(GoldFragment.this.getContext(), R.layout.item_no_more, null);
                                adapter.setFooterView(bottomView);
                            }
                            adapter.notifyDataSetChanged();
                            binding.refreshLayout.finishLoadingMore();
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.refreshLayout.finishRefreshing();
                                }
                            }, 1000);
                        }else {
                            binding.refreshLayout.finishLoadingMore();
                            binding.refreshLayout.finishRefreshing();
                            ToastUtils.showLongToast(goodsDataHttpResult.getMsg());
                        }

                    }
                });
    }
}

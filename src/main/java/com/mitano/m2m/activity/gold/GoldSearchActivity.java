/*
 * Runs a gold-goods search screen: a query typed into the box or picked from a history chip is
 * sent to the card service's goods list, and the results fill a two-column grid. A fresh search
 * replaces the grid's contents and starts from page 1, while load-more appends the next page of
 * the last searched query. The `page` and `currentQuery` fields are the paging state that both
 * request paths share. Search history is stored through SPUtils, mirrored in `searchHistory`, and
 * drawn as tappable chips in a flow layout.
 */
package com.mitano.m2m.activity.gold;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.adapter.GoldChangeHomeAdapter;
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration;
import com.mitano.m2m.databinding.ActivityGoldSearchBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.data.GoldChangeData;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.SPUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.FlowLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/app/goldSearch")
public class GoldSearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    /**
     * Filled from the "user_id" extra by ARouter.inject in onCreate, and sent with every goods
     * request.
     */
    String userId;
    ActivityGoldSearchBinding binding;
    /**
     * Next page number to request; each successful search or non-empty load-more sets it to the
     * requested page plus one.
     */
    int page = 1;
    private String currentQuery = "";
    private EditText searchEditText;
    private Button searchButton;
    /**
     * In-memory copy of the stored history, read by the text watcher and the visibility checks; it
     * is replaced as a whole rather than modified in place.
     */
    private String[] searchHistory = {};
    private LinearLayout historyLayout;
    public GoldChangeHomeAdapter goldAdapter;
    private LayoutInflater inflater;
    private FlowLayout historyFlowLayout;


    /**
     * Needs `binding` to be set already, so onCreate calls it only after inflating the layout.
     */
    private void init() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration( BaseUtils.INSTANCE.Dp2px(5), BaseUtils.INSTANCE.Dp2px(0),
                BaseUtils.INSTANCE.Dp2px(5), BaseUtils.INSTANCE.Dp2px(10)));
        View noDataView = View.inflate(this, R.layout.layout_nodata2, null);
        goldAdapter = new GoldChangeHomeAdapter(this);
        // The adapter shows this view whenever it holds no items, for example after an empty
        // search result.
        goldAdapter.setEmptyView(noDataView);
        goldAdapter.setOnItemChildClickListener(this);
        binding.recyclerView.setAdapter(goldAdapter);
        binding.etGameValue.setImeOptions(EditorInfo.IME_ACTION_GO);
        binding.etGameValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {

                if (keyCode == EditorInfo.IME_ACTION_GO) {
                    binding.etGameValue.setText("success");
                    return true;
                }
                return false;
            }
        });
        // With pull-to-refresh turned off, only load-more gestures reach this listener, so
        // onRefresh stays empty.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more pages through the query that was last searched, not the box's text.
                String query = currentQuery;
                loadGoods(userId, query, page);
            }
        });
        binding.llImgLeft.setOnClickListener(this);
        binding.btGameSearch.setOnClickListener(this);
        binding.clearHistoryBtn.setOnClickListener(this);

    }
    /**
     * Appends one page of results for a query to the grid; only onLoadMore uses it.
     */
    private void loadGoods(String userId, String query, int page) {
        ApiServiceManager.getSharedInstance().getCardService().getNewGoodsList(userId, query, page)
                .compose(this.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<GoldChangeData>>(this, true) {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onNext(HttpResult<GoldChangeData> httpResult) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        super.onNext(httpResult);
                        // Called before the state check, so the load-more footer stops even when
                        // the server reports a failure.
                        binding.refreshLayout.finishLoadMore();
                        if (httpResult.state == 1) {
                            List<GoldChangeData.GoodsList> data = httpResult.getData().getGoodsList();
                            // An empty page leaves `page` unchanged, so the next load-more asks
                            // for the same page number again.
                            if (data.size()>0){
                                // Copies the response-level gold value onto each item, so the
                                // adapter and the click handler can read it per item.
                                int gold = httpResult.getData().gold;
                                for (int i=0;i<data.size();i++){
                                    data.get(i).gold = gold;
                                }
                                goldAdapter.addData(data);
                                goldAdapter.notifyDataSetChanged();
                                // The parameter `page` shadows the field here; loading page 2 sets
                                // the field to 3.
                                GoldSearchActivity.this.page = page +1;
                                saveSearchHistory();
                            }
                        } else {
                            ToastUtils.showLongToast(httpResult.getMsg());
                        }
                    }
                });

    }


    /**
     * Adds one chip for a newly saved query; saveSearchHistory calls it so the chips stay in step
     * with `searchHistory`.
     */
    private void addHistoryView(String text) {
        TextView textView = (TextView) inflater.inflate(R.layout.textview_history, historyFlowLayout, false);
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text fires the watcher with non-empty text, and the search then
                // restarts from page 1 with this chip's query.
                searchEditText.setText(text);
                historyLayout.setVisibility(View.GONE);
                // 在这里添加搜索操作
                page = 1;
                searchGoods(userId, text, page);
            }
        });
        historyFlowLayout.addView(textView);
    }


    /**
     * Builds one chip for each entry of `searchHistory`, in stored order; it runs once, from
     * initHistoryViews.
     */
    private void addHistoryViews() {

        for (int i = 0; i < searchHistory.length; i++) {
            TextView textView = (TextView) inflater.inflate(R.layout.textview_history, historyFlowLayout, false);
            textView.setText(searchHistory[i]);
            // Captured as a final local, so each chip's listener searches its own text rather than
            // the last one in the loop.
            final String query = textView.getText().toString();
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchEditText.setText(query);
                    historyLayout.setVisibility(View.GONE);
                    // 在这里添加搜索操作
                    page = 1;
                    searchGoods(userId, query, page);
                }
            });
            historyFlowLayout.addView(textView);

        }
    }


    // 初始化历史搜索记录视图
    private void initHistoryViews() {
        // `inflater` and `historyFlowLayout` must be set before any search succeeds, because
        // saveSearchHistory then calls addHistoryView, which uses both.
        inflater = LayoutInflater.from(this);
        historyFlowLayout = findViewById(R.id.historyFlowLayout);
        addHistoryViews();
    }

    private void initSearchViews() {
        searchEditText = findViewById(R.id.search_edit_text);
        searchButton = findViewById(R.id.search_button);
        // Routed into the shared onClick, which reads the box and starts a search.
        searchButton.setOnClickListener(this::onClick);

        // 添加文本变更监听器
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 检查文本框内容是否为空
                if (s.length() == 0) {
                    // Emptying the box hides the results grid. The history panel is shown if any
                    // history exists; otherwise the empty-search placeholder is shown.
                    binding.recyclerView.setVisibility(View.GONE);
                    // 文本框为空时显示历史搜索记录，如果历史搜索记录为空，则隐藏它
                    if (searchHistory.length > 0) {
                        historyLayout.setVisibility(View.VISIBLE);
                        binding.llEmptySearch.setVisibility(View.GONE);
                    } else {
                        historyLayout.setVisibility(View.GONE);
                        binding.llEmptySearch.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 文本框不为空时隐藏历史搜索记录
                    historyLayout.setVisibility(View.GONE);
                    binding.llEmptySearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 初始化历史搜索记录的可视性
        updateHistoryVisibility();

    }

    /**
     * Replaces the grid with a page of results for a query. `currentQuery` is set before the
     * request is sent, so load-more follows this query even if the request fails.
     */
    private void searchGoods(String user_id, String query, int page) {
        currentQuery = query;
        ApiServiceManager.getSharedInstance().getCardService().getNewGoodsList(user_id, query, page)
                .compose(this.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<GoldChangeData>>(this, true) {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onNext(HttpResult<GoldChangeData> httpResult) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        super.onNext(httpResult);
                        GoldChangeData data = httpResult.getData();
                        if (httpResult.state == 1) {
                            int gold = httpResult.getData().gold;
                            for (int i=0;i<data.getGoodsList().size();i++){
                                data.getGoodsList().get(i).gold = gold;
                            }
                            // Clearing and then adding swaps the whole list; the state==1 branch
                            // does this even when the new list is empty.
                            goldAdapter.getData().clear();
                            goldAdapter.addData(data.getGoodsList());
                            goldAdapter.notifyDataSetChanged();
                            GoldSearchActivity.this.page = page +1;
                            saveSearchHistory();
                        } else {
                            ToastUtils.showLongToast(httpResult.getMsg());
                        }
                    }
                });

    }

    /**
     * On each finger-down, if isShouldHideInput accepts the focused view and the touch, the
     * keyboard is hidden before the event is passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (BaseUtils.INSTANCE.isShouldHideInput(v, ev)) {

                if ( BaseUtils.INSTANCE.hideInputMethod(this, v)) {
                    return true; //隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // One handler serves the back button, both clear-history ids and the search button.
        int i = v.getId();
        if (i == R.id.ll_img_left) {
            finish();

        } else if (i == R.id.clear_history_btn || i == R.id.clearHistoryBtn) {
            clearHistory();
        } else if (i == R.id.search_button) {
            String query = searchEditText.getText().toString();
            // A blank query only shows a toast and sends no request.
            if (!TextUtils.isEmpty(query)) {
                // 在这里添加搜索操作
                goldAdapter.getData().clear();
                goldAdapter.notifyDataSetChanged();
                page =1;
                searchGoods(userId, query, page);
            } else {
                ToastUtils.showLongToast("请输入搜索内容");

            }


        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityGoldSearchBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Fills `userId` before init or any request needs it.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor("#FFFFFF").init();
        init();
        // Loads the stored history before the two init calls below, since both read
        // `searchHistory`.
        searchHistory = SPUtils.INSTANCE.getSearchData().toArray(new String[SPUtils.INSTANCE.getSearchData().size()]);
        initHistoryViews();
        // Must come after initHistoryViews: its visibility check and watcher assume the chips
        // already exist.
        initSearchViews();


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Opens the product page for the tapped card or buy button, passing that item's goods_id and
     * the gold value of the first item in the grid.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int i = view.getId();
        // The goods card and its buy button, as GoldChangeHomeAdapter registers them.
        if (i == R.id.cv || i == R.id.tv_buy) {
            ARouter.getInstance().build("/app/goldProduct")
                    .withInt("goods_id", goldAdapter.getData().get(position).goods_id)
                    .withInt("gold", goldAdapter.getData().get(0).gold)
                    .navigation();

        }
    }


    // 清空历史记录
    public void clearHistory() {
        // 在这里清空历史记录数据库或列表
        SPUtils.INSTANCE.putSearchData(new ArrayList<>());
        // Reset together with the stored list and the chips, so the watcher no longer finds any
        // history to show.
        searchHistory = new String[]{};
        // 移除历史搜索记录的视图
        historyFlowLayout.removeAllViews();
        // 隐藏历史搜索记录视图
        historyLayout.setVisibility(View.GONE);
    }

    /**
     * Looks up the history panel and wires its clear button, then sets both panels' visibility
     * once, from the current length of `searchHistory`.
     */
    public void updateHistoryVisibility() {
        // 获取历史搜索记录视图
        historyLayout = findViewById(R.id.llStock);

        // 点击清空历史记录按钮的事件处理
        View clearHistoryBtn = findViewById(R.id.clear_history_btn);
        clearHistoryBtn.setOnClickListener(this);
        // 检查历史搜索记录是否为空
        if (searchHistory.length > 0) {
            // 显示历史搜索记录视图
            historyLayout.setVisibility(View.VISIBLE);
            binding.llEmptySearch.setVisibility(View.GONE);
        } else {
            // 隐藏历史搜索记录视图
            historyLayout.setVisibility(View.GONE);
            binding.llEmptySearch.setVisibility(View.VISIBLE);
        }
    }

    public void saveSearchHistory() {
        // 获取搜索框的内容
        String searchText = searchEditText.getText().toString().trim();
        // A blank or whitespace-only box saves nothing; the trimmed text is what gets stored.
        if (searchText.equals("")) {
            return;
        }
        // 读取历史搜索记录
        List<String> historyList = new ArrayList<>(Arrays.asList(searchHistory));

        // 检查是否相同，如果不同，则添加新的历史记录
        boolean isNew = true;
        // Linear, case-sensitive exact match. With history ["a"], the box text "a" leaves
        // everything unchanged, while "b" stores ["a","b"] and adds one "b" chip at the end.
        for (String s : historyList) {
            if (s.equals(searchText)) {
                isNew = false;
                break;
            }
        }

        if (isNew) {
            historyList.add(searchText);
            // 保存历史搜索记录
            SPUtils.INSTANCE.putSearchData(historyList);
            // Read back from SPUtils so the array matches what was actually saved.
            searchHistory = SPUtils.INSTANCE.getSearchData().toArray(new String[SPUtils.INSTANCE.getSearchData().size()]);
            // 更新视图
            addHistoryView(searchText);
        }
    }
}

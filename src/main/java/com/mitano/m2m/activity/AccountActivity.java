/*
 * Shows the user's accounts as a paged list in a RecyclerView inside a pull-to-refresh layout.
 * onCreate wires the refresh and load-more listener, builds the list in initView, and then calls
 * autoRefresh, which reaches onRefresh and fetches page 1. loadAccounts requests one page from the
 * service returned by getUcService, bound to the activity lifecycle. A reply either replaces the
 * adapter's items on a refresh or appends them on a load-more. isRefresh and pageNumber are shared
 * by the listener, the observer and finishFailedLoad, so a failed load-more can roll the page
 * back.
 */
package com.mitano.m2m.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.R;
import com.mitano.m2m.adapter.AccountAdapter;
import com.mitano.m2m.databinding.ActivityMyAccountBinding;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.AccountData;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.utils.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/app/account")
public class AccountActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    ActivityMyAccountBinding binding;
    private AccountAdapter adapter;
    /**
     * Items per page, sent as text with every request.
     */
    private int pageSize=10;
    /**
     * One-based page index: reset to 1 on refresh, raised before each load-more, and lowered again
     * by finishFailedLoad when that load fails.
     */
    private int pageNumber=1;
    /**
     * Chooses between replacing and appending the list, and which finish call ends the spinner;
     * the listener sets it before each load.
     */
    private boolean isRefresh=true;
    /**
     * The same object as this, set first in onCreate; inside loadAccounts the parameter pageNumber
     * hides the field, so writes to the field go through this reference.
     */
    private AccountActivity activityRef;

    private void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); activityRef = this;
        binding = ActivityMyAccountBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh=true;
                pageNumber=1;
                loadAccounts(pageNumber,pageSize);
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh=false;
                pageNumber++;
                loadAccounts(pageNumber,pageSize);
            }
        });
        // initView must run before the first load, because autoRefresh below leads to onRefresh
        // and the observer writes into adapter.
        initView();
        initData();
        // Starts the first load through onRefresh, so page 1 is fetched without a separate call.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AccountAdapter(R.layout.item_account, this);
        binding.recyclerView.setAdapter(adapter);
        // Inflated against refreshLayout only for its layout params (attach is false); the adapter
        // shows it while it holds no items.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_account, binding.refreshLayout, false));
        binding.tbView.setItemOnClickCallBack(this::finish);
    }

    /**
     * Page number and size are sent as decimal strings; for example, page 2 with size 10 is sent
     * as "2" and "10".
     */
    private void loadAccounts(int pageNumber,int pageSize) {
        ApiServiceManager.getSharedInstance().getUcService().getAccountList(String.valueOf(pageNumber), String.valueOf(pageSize))
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult<AccountData>>(this) {
                    @Override
                    public void onNext(HttpResult<AccountData> result) {
                        // Error 0 means success. If the list is null, the adapter is left
                        // unchanged. Error 11002 goes to login.
                        if (result.getError() == 0) {
                            if (result.getData().getList()!=null) {
                                if (isRefresh) {
                                    // Clearing and then adding replaces the whole list on a
                                    // refresh, so page 1 never stacks on top of old rows.
                                    adapter.setNewData(null);
                                    activityRef.pageNumber=1;
                                    adapter.addData( result.getData().getList());
                                    binding.refreshLayout.finishRefresh();
                                }else{
                                   adapter.addData(result.getData().getList());
                                   binding.refreshLayout.finishLoadMore();
                                }
                            }else {
                                // A null list is handled like a failure, so a load-more that
                                // returns no list rolls the page back.
                                finishFailedLoad();
                            }
                        }else if (result.getError() == 11002){routeToNative("/app/login");
                            finishFailedLoad();
                        }else{ToastUtils.showLongToast(result.getMsg());
                            finishFailedLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network or parse errors also end the spinner and undo a load-more
                        // increment.
                        finishFailedLoad();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    // Ends the refresh, or undoes the increment made in onLoadMore and ends the load-more.
    private void finishFailedLoad() {
        if (isRefresh){
            binding.refreshLayout.finishRefresh();
        }else {
            // Example: pulling up asks for page 3; if that fails, the field goes back to 2, so the
            // next pull-up asks for page 3 again.
            activityRef.pageNumber--;
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}

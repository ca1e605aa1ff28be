/*
 * Lists the task package records of one user. onCreate injects userId from the launch extras,
 * inflates the binding, sets a white status bar and calls init, which wires the list and back
 * button and then requests the records for userId. On state 1 the returned list replaces the
 * adapter data.
 */
package com.mitano.m2m.activity.member;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.adapter.TaskPackagesRecordAdapter;
import com.mitano.m2m.databinding.ActivityTaskPackagesBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.view.TitleBarView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/TaskPackages")
public class TaskPackagesActivity extends BaseActivity {

    String userId;

    ActivityTaskPackagesBinding binding;

    TaskPackagesRecordAdapter adapter;
    /**
     * Raw list handed to the adapter at first; a successful fetch replaces this reference with the
     * server data and passes it to replaceData.
     */
    List records = new ArrayList<>();

    public static void startAction(String userId) {
        ARouter.getInstance().build("/app/TaskPackages")
                .withString("user_id", userId).navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before init so fetchTaskPackageRecords receives the injected userId rather than
        // null.
        ARouter.getInstance().inject(this);

        binding = ActivityTaskPackagesBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        ImmersionBar.with(this).statusBarColor("#FFFFFF").init();

        init();
    }

    private void init() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Shown while the list has no rows, including before the request returns.
        @SuppressLint("InflateParams") View emptyView = getLayoutInflater().inflate(R.layout.task_packages_empty_view, null);
        adapter = new TaskPackagesRecordAdapter(this, records);
        adapter.setEmptyView(emptyView);
        binding.recyclerView.setAdapter(adapter);

        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                finish();
            }
        });

        // The fetch starts only after the adapter is set, because its result goes to
        // adapter.replaceData.
        fetchTaskPackageRecords(userId);
    }

    private void fetchTaskPackageRecords(String userId) {
        ApiServiceManager.getSharedInstance().getCardService().getTaskPackageRecord(userId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult>(this, 1) {

                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        // Other states are ignored, and the list keeps its current rows.
                        if (result.state == 1) {
                            records = (List) result.getData();
                            adapter.replaceData(records);

                        }
                    }
                });
    }

}

/*
 * Shows a user's message list. onCreate inflates the binding, lets ARouter fill userName and
 * userId from the intent, then calls init, which wires the title bar, the vertical list and its
 * empty view before calling loadMessages. On a successful fetch, each message gets a greeting
 * built from userName and the list is appended. clearMessages then posts targetUserId as JSON to
 * the clear endpoint. targetUserId is the state the fetch hands to the clear request.
 */
package com.mitano.m2m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.adapter.UserMsgAdapter;
import com.mitano.m2m.databinding.ActivityUserMsgBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.UserMsgData;
import com.mitano.m2m.view.TitleBarView;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/app/userMsg")
public class UserMsgActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    ActivityUserMsgBinding binding;
    String userName;
    /**
     * Defaults to empty, so the request sends an empty id when no user_id extra is routed in.
     */
    String userId = "";
    List messages = new ArrayList<>();
    public UserMsgAdapter adapter;
    public String targetUserId;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 清除消息
     */
    public void clearMessages() {
        // With targetUserId null the map stays empty and serializes to {}, but after a successful
        // loadMessages it always holds userId.
        HashMap params = new HashMap();
        if (targetUserId != null) {
            params.put("user_id", targetUserId);
        }
        ObjectMapper objectMapper = new ObjectMapper();
        String jsonString = null;
        try {
            jsonString = objectMapper.writeValueAsString(params);
        } catch (IOException e) {
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonString);

        // bindToLifecycle and applySchedulers from BaseActivity are composed before subscribing,
        // and the reply goes only to BaseObserver's own onNext.
        ApiServiceManager.getSharedInstance().getCardService().cleanUserMsg(body).compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult>(this) {
                    @Override
                    public void onNext(HttpResult data) {
                        super.onNext(data);

                    }
                });
    }

    /**
     * 获取消息
     */
    public void loadMessages() {
        // The second argument is passed as the fixed string "-3", and the ProgressObserver is
        // built with mode 1.
        ApiServiceManager.getSharedInstance().getCardService().getUserMsg(String.valueOf(userId), "-3").compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult>(this, 1) {
                    @Override
                    public void onNext(HttpResult data) {
                        super.onNext(data);
                        // Only state 1 is handled, so any other state leaves the list unchanged
                        // and skips the clear request.
                        if (data.state == 1) {
                            List<UserMsgData> msgs = (List<UserMsgData>) data.getData();
                            for (UserMsgData item : msgs) {
                                // Overwrites each item's user_name with a greeting, userName and a
                                // colon; for example, userName "X" gives "亲爱的X:".
                                item.user_name ="亲爱的" + userName + ":";
                            }
                            adapter.addData(msgs);
                            // targetUserId must be set before clearMessages, because that method
                            // reads it to build the request body.
                            targetUserId = String.valueOf(userId);
                            clearMessages();
                        }
                    }

                });
    }

    private void init() {
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty and gets rows only through addData in loadMessages, and the
        // empty view shows until then.
        adapter = new UserMsgAdapter(this, new ArrayList<>());
        adapter.setOnItemChildClickListener(this);
        View emptyView = View.inflate(this, R.layout.empty_msg_view, null);
        adapter.setEmptyView(emptyView);
        binding.recyclerView.setAdapter(adapter);
        // Runs once from onCreate after injection, so userId and userName are already filled when
        // the request is built.
        loadMessages();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserMsgBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Injection must precede init, because loadMessages reads userId and userName from the
        // injected fields.
        ARouter.getInstance().inject(this);
        init();
    }

}

/*
 * Shows a user's membership state and list of member card records, and lets the user buy, renew or
 * activate a card. Launch extras are injected into userId and the member fields in onCreate;
 * initViews then builds the list and sets the button label and two status lines from those fields,
 * and loadData fetches the records for userId. Activating a card, from the button or a list row,
 * posts to the card service and on success shows the server message, refetches the membership
 * state to redraw the status lines and reloads the list. Each network call binds to the lifecycle,
 * applies the base-class schedulers and acts only on state 1.
 */
package com.mitano.m2m.activity.member;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivityKt;
import com.mitano.m2m.adapter.OpenMemberRecordAdapter;
import com.mitano.m2m.databinding.ActivityOpenMemberRecordBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.MCRecordList;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.net.data.UserGoldData;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.TitleBarView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/app/openMemberRecord")
public class OpenMemberRecordActivity extends BaseActivityKt implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Filled from the user_id extra; also keys every record, activation and reload request made
     * here.
     */
    String userId;
    /**
     * Chooses which header text initViews shows; replaced by member_status == 1 after a successful
     * gold-info fetch.
     */
    boolean isMember;
    String memberStartAt;
    String memberEndAt;
    /**
     * Card number sent when activation comes from the button; list rows send their own record's
     * card number instead.
     */
    String memberCardNo;

    ActivityOpenMemberRecordBinding binding;

    OpenMemberRecordAdapter adapter;
    /**
     * Starts empty and is handed to the adapter; each successful fetch replaces this reference
     * with the server list and passes it to replaceData, so positions in onItemChildClick index
     * into the latest fetched list.
     */
    List<MCRecordList> records = new ArrayList<>();

    /**
     * These key names must match the ones the injector reads back, or the fields keep their
     * defaults of null and false.
     */
    public static void startAction(String userId, boolean isMember, String memberStartAt, String memberEndAt, String memberCardNo) {
        ARouter.getInstance().build("/app/openMemberRecord")
                .withString("user_id", userId)
                .withBoolean("isMember", isMember)
                .withString("memberStartAt", memberStartAt)
                .withString("memberEndAt", memberEndAt)
                .withString("memberCardNo", memberCardNo)
                .navigation();
    }

    @Override
    protected void addObserver() {

    }

    @Override
    protected void initViews() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OpenMemberRecordAdapter(this, records);
        adapter.setOnItemChildClickListener(this);
        // Shown by the adapter while there are no rows, including the time before the first fetch
        // returns.
        @SuppressLint("InflateParams") View emptyView = View.inflate(this, R.layout.empty_view, null);
        adapter.setEmptyView(emptyView);
        binding.recyclerView.setAdapter(adapter);

        binding.btnPayMember.setOnClickListener(this);
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                finish();
            }
        });
        binding.tbView.setItemRightOnClickCallBack(new TitleBarView.ItemRightOnCLickCallBack() {
            @Override
            public void titleBarRightOnclick() {
                MemberExchangeActivity.Companion.startAction();
            }
        });

        // Three cases: a current member with both dates gets the renew label ("立即续费"), the start
        // date and the validity range; a lapsed member with both dates gets the renew label, the
        // end date marked expired and the range; a lapsed member without both dates gets the
        // open-membership label and an empty second line. A current member missing a date leaves
        // the button and both lines untouched.
        if(isMember){
            if (BaseUtils.INSTANCE.notEmpty(memberEndAt) && BaseUtils.INSTANCE.notEmpty(memberStartAt)) {

                binding.btnPayMember.setText("立即续费");

                // Only the part before the first space is kept and its dashes become dots, so a
                // yyyy-MM-dd HH:mm:ss value reads yyyy.MM.dd; a value with no space is used whole.
                binding.tvTxt.setText(memberStartAt.split(" ")[0].replace("-", ".") + "     开通会员");
                binding.tvTxt2.setText("有效期：" + memberStartAt.split(" ")[0].replace("-", ".") + "-" + memberEndAt.split(" ")[0].replace("-", "."));

            }
        }else{
            if (BaseUtils.INSTANCE.notEmpty(memberEndAt) && BaseUtils.INSTANCE.notEmpty(memberStartAt)) {

                binding.btnPayMember.setText("立即续费");

                binding.tvTxt.setText(memberEndAt.split(" ")[0].replace("-", ".") + "     会员已过期");
                binding.tvTxt2.setText("有效期：" + memberStartAt.split(" ")[0].replace("-", ".") + "-" + memberEndAt.split(" ")[0].replace("-", "."));

            } else {

                binding.btnPayMember.setText("开通会员");

                binding.tvTxt.setText("开通会员享权益");
                binding.tvTxt2.setText("");
            }
        }


    }

    @Override
    protected void loadData() {
        // Only the list is loaded here; the header comes from launch extras until a successful
        // activation triggers fetchUserGoldInfo.
        fetchMemberRecords(userId);

    }

    private void fetchMemberRecords(String userId) {

        ApiServiceManager.getSharedInstance().getCardService().getMemberRecordList(userId)
                .compose(this.<HttpResult<List<MCRecordList>>>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<List<MCRecordList>>>(this, 1) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        // Any state other than 1 is ignored, so the list keeps its previous rows
                        // and no message is shown.
                        if (result.state == 1) {
                            records = (List<MCRecordList>) result.getData();
                            adapter.replaceData(records);
                        }
                    }
                });
    }

    /**
     * Refreshes the membership header from the server for the given profile; here it is called
     * only after a successful activation, with values from Global's current user.
     */
    public void fetchUserGoldInfo(String user_id, int age, String portrait, int gender, String nickname, String mobile, String created) {

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("age", age);
        map.put("portrait", portrait);
        map.put("gender", gender);
        // The nickname is sent as Base64 of its bytes in the platform default charset; the other
        // fields go as given.
        map.put("nickname", Base64.encodeToString(nickname.getBytes(), Base64.DEFAULT));
        map.put("mobile", mobile);
        map.put("created", created);
        String jsonParams = null;
        ObjectMapper mapper = new ObjectMapper();

        try {
            jsonParams = mapper.writeValueAsString(map);
        } catch (IOException e) {

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);

        ApiServiceManager.getSharedInstance().getCardService().getUserGoldInfo(body)
                .compose(this.<HttpResult<UserGoldData>>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<UserGoldData>>(this, 2) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        if (result.state == 1) {

                            UserGoldData userGoldData = (UserGoldData) result.getData();

                            // Only member_status 1 counts as a current member; any other value
                            // takes the lapsed branches below.
                            isMember = userGoldData.getMember_status() == 1;
                            memberStartAt = userGoldData.getMember_start_at();
                            memberEndAt = userGoldData.getMember_end_at();

                            // Same three-way header rendering as in initViews, using the refreshed
                            // fields; a change to one copy needs the same change in the other.
                            if(isMember){
                                if (BaseUtils.INSTANCE.notEmpty(memberEndAt) && BaseUtils.INSTANCE.notEmpty(memberStartAt)) {

                                    binding.btnPayMember.setText("立即续费");

                                    binding.tvTxt.setText(memberStartAt.split(" ")[0].replace("-", ".") + "     开通会员");
                                    binding.tvTxt2.setText("有效期：" + memberStartAt.split(" ")[0].replace("-", ".") + "-" + memberEndAt.split(" ")[0].replace("-", "."));

                                }
                            }else{
                                if (BaseUtils.INSTANCE.notEmpty(memberEndAt) && BaseUtils.INSTANCE.notEmpty(memberStartAt)) {

                                    binding.btnPayMember.setText("立即续费");

                                    binding.tvTxt.setText(memberEndAt.split(" ")[0].replace("-", ".") + "     会员已过期");
                                    binding.tvTxt2.setText("有效期：" + memberStartAt.split(" ")[0].replace("-", ".") + "-" + memberEndAt.split(" ")[0].replace("-", "."));

                                } else {

                                    binding.btnPayMember.setText("开通会员");

                                    binding.tvTxt.setText("开通会员享权益");
                                    binding.tvTxt2.setText("");
                                }
                            }

                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

        // The action follows the button's current label: the renew or open label goes to
        // OpenMemberActivity, the claim label ("领取会员") activates memberCardNo, and any other label
        // does nothing.
        if (v.getId() == binding.btnPayMember.getId()) {
            if ("立即续费".contentEquals(binding.btnPayMember.getText()) ||
                    "开通会员".contentEquals(binding.btnPayMember.getText())) {
                OpenMemberActivity.startAction();
            }
            if("领取会员".contentEquals(binding.btnPayMember.getText())){
                activateMemberCard(userId, memberCardNo);
            }


        }
    }

    /**
     * Static entry that reloads the given activity's list for userId; activateMemberCard calls it
     * from inside its observer.
     */
    static void reloadRecords(OpenMemberRecordActivity activity, String userId) {
        activity.fetchMemberRecords(userId);
    }

    /**
     * Sends userId and one card number as JSON; the caller picks the number, either memberCardNo
     * from the button or a row's member_card_no.
     */
    private void activateMemberCard(String userId, String memberCardNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("member_card_no", memberCardNo);

        String jsonParams = null;
        ObjectMapper mapper = new ObjectMapper();

        try {
            jsonParams = mapper.writeValueAsString(map);
        } catch (IOException e) {

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        ApiServiceManager.getSharedInstance().getCardService().memberCardActivate(body)
                .compose(this.<HttpResult<Object>>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<Object>>(this, 1) {

                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        if (result.state == 1) {
                            // The dialog's title is the server message, and both of its buttons
                            // only dismiss it.
                            CustomDialog.build()
                                    .setMaskColor(Color.parseColor("#4D000000"))

                                    .setCustomView(new OnBindView<CustomDialog>(R.layout.delete_video_dialog) {
                                        @Override
                                        public void onBind(CustomDialog dialog, View v) {

                                            TextView tvTitle = v.findViewById(R.id.tv_delete_title);
                                            tvTitle.setText(result.getMsg());

                                            v.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    })
                                    .setAutoUnsafePlacePadding(false)
                                    .show();

                            // Global's stored user supplies the profile; its gender string goes
                            // through Integer.parseInt, which throws NumberFormatException unless
                            // it is a whole number.
                            Global global = Global.INSTANCE;
                            UserData user = global.getUserdata();

                            //更新用户信息
                            fetchUserGoldInfo(user.getId(),
                                    user.getAge(),
                                    user.getAvatar(),
                                    Integer.parseInt(user.getGender()),
                                    user.getNickname(),
                                    user.getMobile(),
                                    user.getCreated()
                            );
                            // Started right after the gold-info request without waiting for it, so
                            // the two requests run side by side.
                            reloadRecords(OpenMemberRecordActivity.this, userId);

                        } else {
                            // On failure only the server message is shown; the fields and the list
                            // stay as they were.
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    }

                });
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View v, int position) {

        switch (v.getId()) {
            // Only the child view with id btn triggers activation, using the card number of the
            // record at that row's position.
            case R.id.btn:
                activateMemberCard(userId, records.get(position).getMember_card_no());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills userId and the member fields from the launch extras; initViews and loadData read
        // them.
        ARouter.getInstance().inject(this);

        // binding is assigned only here, and every view access in this class goes through it.
        binding = ActivityOpenMemberRecordBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }
}

/*
 * Shows one kind of user order list, chosen by an int type passed in the fragment arguments:
 * prizes (0), prize records (1), member records (2), cloud orders (3) and video orders (4).
 * onCreateView reads the type, inflates the list layout and its empty views, then init builds only
 * the adapter for that type and wires a pull-to-refresh listener that calls the matching load
 * method. Each load method fetches a list for the current user, stops the refresh spinner and
 * hands the list to an update method that replaces the adapter's rows. Types 0 to 2 use the older
 * BaseQuickAdapter API (empty view, replaceData, item child clicks), while types 3 and 4 use the
 * adapter4 API (state view, submitList, item clicks). Tapping a row opens a detail screen or, for
 * detail types 2 and 3, first fetches the detail over the network.
 */
package com.mitano.m2m.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.UserOrderActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.activity.member.MemberOrderDetailActivity;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudOrderActivity;
import com.mitano.m2m.adapter.BCVideoOrderAdapter;
import com.mitano.m2m.adapter.CloudOrderAdapter;
import com.mitano.m2m.adapter.OrderMembersAdapter;
import com.mitano.m2m.adapter.OrderShoppingAdapter;
import com.mitano.m2m.adapter.PrizeWinAdapter;
import com.mitano.m2m.databinding.FragmentGoldBinding;
import com.mitano.m2m.databinding.ItemBcVideoOrderBinding;
import com.mitano.m2m.databinding.ItemEmptyMemberBinding;
import com.mitano.m2m.databinding.ItemEmptyPrizeBinding;
import com.mitano.m2m.databinding.ItemEmptyShoppingBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.BCVideoOrderData;
import com.mitano.m2m.net.data.CloudOrderData;
import com.mitano.m2m.net.data.CloudOrderDetailData;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.MCRecordList;
import com.mitano.m2m.net.data.UserPrizeData;
import com.mitano.m2m.net.data.UserPrizeRecordData;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.OnRefreshingListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class UserOrderFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {
    /**
     * Root layout holding recyclerView and refreshLayout; it is rebuilt on every onCreateView, so
     * each view creation gets fresh bindings.
     */
    FragmentGoldBinding binding;
    /**
     * Empty-state layouts shared across types: the shopping one serves type 0, the member one
     * serves types 2 and 3, and the prize one serves types 1 and 4.
     */
    ItemEmptyShoppingBinding emptyShoppingBinding;
    ItemEmptyMemberBinding emptyMemberBinding;
    ItemEmptyPrizeBinding emptyPrizeBinding;
    ItemBcVideoOrderBinding videoOrderItemBinding;

    /**
     * Only the adapter that matches orderType is ever created; the others stay null, which is why
     * each update method checks for null first.
     */
    private OrderShoppingAdapter shoppingAdapter;
    private OrderMembersAdapter membersAdapter;
    private CloudOrderAdapter cloudOrderAdapter;
    private BCVideoOrderAdapter videoOrderAdapter;
    private PrizeWinAdapter prizeWinAdapter;

    /**
     * Set from the "type" argument before init runs; a value outside 0 to 4 leaves the list
     * without an adapter and makes refreshes do nothing.
     */
    int orderType;

    /**
     * The type is stored under the "type" key that onCreateView reads back, so creating the
     * fragment any other way leaves getArguments null.
     */
    public static UserOrderFragment newInstance(int type) {
        UserOrderFragment fragment = new UserOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fetches the member records that match one source number and opens the member order detail
     * for them, hosted by UserOrderActivity.
     */
    private void requestMemberOrderDetail(String userId, String sourceNo) {
        ApiServiceManager.getSharedInstance()
                .getCardService()
                .getMemberRecordList(userId, sourceNo)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<List<MCRecordList>>>(getContext()) {

                    @Override
                    public void onNext(HttpResult<List<MCRecordList>> result) {
                        super.onNext(result);

                        // Only the first record of a successful response is passed on; any other
                        // state is dropped without a message.
                        if (result.state == 1) {
                            MemberOrderDetailActivity.Companion.startAction(result.getData().get(0), UserOrderActivity.getInstance());
                        }
                    }
                });
    }

    /**
     * Must run after orderType and the empty-view bindings are set, because the switch reads both.
     */
    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        switch (orderType) {
            case 0:
                shoppingAdapter = new OrderShoppingAdapter(new ArrayList<>());
                shoppingAdapter.setOnItemChildClickListener(this);
                binding.recyclerView.setAdapter(shoppingAdapter);

                // The empty view is shown by the adapter while its data list is empty. Its button
                // reopens MainActivity with index 1 (the member empty view uses 2).
                shoppingAdapter.setEmptyView(emptyShoppingBinding.getRoot());
                emptyShoppingBinding.btnGoShopping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        intent.putExtra("index", 1);
                        startActivity(intent);
                    }
                });

                // Within this class, only type 0 starts a load during setup. The other types fill
                // their lists on a pull to refresh or when another class calls their public load
                // method.
                binding.refreshLayout.setRefreshing(true);
                loadPrizes(Global.INSTANCE.getUserdata().getId());
                break;
            case 1:
                prizeWinAdapter = new PrizeWinAdapter(new ArrayList<>());
                prizeWinAdapter.setOnItemChildClickListener(this);
                binding.recyclerView.setAdapter(prizeWinAdapter);

                prizeWinAdapter.setEmptyView(emptyPrizeBinding.getRoot());
                break;
            case 2:
                membersAdapter = new OrderMembersAdapter(getContext(), new ArrayList<>());
                membersAdapter.setOnItemChildClickListener(this);
                binding.recyclerView.setAdapter(membersAdapter);

                membersAdapter.setEmptyView(emptyMemberBinding.getRoot());
                emptyMemberBinding.btnGoMember.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        intent.putExtra("index", 2);
                        startActivity(intent);
                    }
                });
                break;
            case 3:
                // The cloud order list reuses the member empty layout as its state view and hides
                // that layout's button, since the button leads to the member page.
                cloudOrderAdapter = new CloudOrderAdapter();
                cloudOrderAdapter.setStateView(emptyMemberBinding.getRoot());
                emptyMemberBinding.btnGoMember.setVisibility(View.GONE);
                // A state view is shown only while it is enabled, so without this call an empty
                // cloud list would show nothing.
                cloudOrderAdapter.setStateViewEnable(true);
                cloudOrderAdapter.setOnItemClickListener(new com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<CloudOrderData>() {
                    @Override
                    public void onClick(@NonNull com.chad.library.adapter4.BaseQuickAdapter<CloudOrderData, ?> baseQuickAdapter, @NonNull View view, int i) {
                        // The tapped row's id is sent to requestCloudOrderDetail, which opens the
                        // detail screen once the response arrives.
                        requestCloudOrderDetail(baseQuickAdapter.getItem(i).getId());
                    }
                });
                binding.recyclerView.setAdapter(cloudOrderAdapter);
                break;
            case 4:
                videoOrderAdapter = new BCVideoOrderAdapter();
                binding.recyclerView.setAdapter(videoOrderAdapter);
                // The video order list borrows the prize empty layout as its state view.
                videoOrderAdapter.setStateView(emptyPrizeBinding.getRoot());
                videoOrderAdapter.setStateViewEnable(true);
                videoOrderAdapter.setOnItemClickListener(new com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<BCVideoOrderData>() {
                    @Override
                    public void onClick(@NonNull com.chad.library.adapter4.BaseQuickAdapter<BCVideoOrderData, ?> baseQuickAdapter, @NonNull View view, int i) {
                        // Tapping a video order passes its order number, together with a message
                        // built from that number, to BaseUtils.copy; no detail screen is opened
                        // for this type.
                        BCVideoOrderData data = baseQuickAdapter.getItem(i);
                        BaseUtils.INSTANCE.copy(data.getNo(), "复制成功：" + data.getNo());
                    }
                });
                break;
        }

        // The listener checks orderType each time it fires, and it reads the user id from Global
        // on each refresh rather than once at setup.
        binding.refreshLayout.setOnRefreshingListener(new OnRefreshingListener() {
            @Override
            public void onRefreshing() {
                switch (orderType) {
                    case 0:
                        loadPrizes(Global.INSTANCE.getUserdata().getId());
                        break;
                    case 1:
                        loadUserPrizeRecords(Global.INSTANCE.getUserdata().getId());
                        break;
                    case 2:
                        loadMemberRecords(Global.INSTANCE.getUserdata().getId());
                        break;
                    case 3:
                        loadCloudOrders(Global.INSTANCE.getUserdata().getId());
                        break;
                    case 4:
                        loadVideoOrders(Global.INSTANCE.getUserdata().getId());
                        break;
                }
            }
        });
    }

    /**
     * Loads the cloud orders for userId, showing the refresh spinner until the response arrives.
     */
    public void loadCloudOrders(String userId) {
        binding.refreshLayout.setRefreshing(true);
        ApiServiceManager.getSharedInstance()
                .getMonitorService()
                .getCloudOrderList(userId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<List<CloudOrderData>>>(getContext(), true) {
                    @Override
                    public void onNext(HttpResult<List<CloudOrderData>> result) {
                        super.onNext(result);

                        binding.refreshLayout.finishRefreshing();
                        // Unlike the card-service calls below, which test the state field, this
                        // monitor-service call decides success by getCode().
                        if (result.getCode() == 1) {
                            // An empty list is submitted too, so rows already on screen are
                            // cleared. The same holds for user prize records and video orders.
                            // Prizes and member records also pass empty lists through.
                            if (result.getData() != null)
                                updateCloudOrders(result.getData());
                        } else {
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Whether or not rows are already shown, submitList replaces the adapter's items with the new
     * list. When this fragment is not type 3, the adapter is null and the call does nothing.
     */
    public void updateCloudOrders(List<CloudOrderData> items) {
        if (cloudOrderAdapter != null) {
            if (!cloudOrderAdapter.getItems().isEmpty()) {
                cloudOrderAdapter.submitList(items);
            } else {
                cloudOrderAdapter.submitList(items);
            }
        }
    }


    /**
     * Loads the prize list (type 0). The response data is handed to updatePrizes without a null
     * check, unlike the prize-record and video-order loads.
     */
    public void loadPrizes(String userId) {
        binding.refreshLayout.setRefreshing(true);
        ApiServiceManager.getSharedInstance()
                .getCardService()
                .getPrizeList(userId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<List<UserPrizeData>>>(getContext(), true) {
                    @Override
                    public void onNext(HttpResult<List<UserPrizeData>> result) {
                        super.onNext(result);

                        binding.refreshLayout.finishRefreshing();
                        if (result.state == 1) {
                            updatePrizes(result.getData());
                        } else {
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the user's prize records (type 1); a failed state shows the server message as a toast.
     */
    public void loadUserPrizeRecords(String userId) {
        binding.refreshLayout.setRefreshing(true);
        ApiServiceManager.getSharedInstance()
                .getCardService()
                .getUserPrizeRecordList(userId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<List<UserPrizeRecordData>>>(getContext(), true) {
                    @Override
                    public void onNext(HttpResult<List<UserPrizeRecordData>> result) {
                        super.onNext(result);

                        binding.refreshLayout.finishRefreshing();
                        if (result.state == 1) {
                            if (result.getData() != null)
                                updateUserPrizeRecords(result.getData());
                        } else {
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the member records (type 2). A state other than 1 is ignored with no toast, so the
     * rows already shown stay in place.
     */
    public void loadMemberRecords(String userId) {
        binding.refreshLayout.setRefreshing(true);
        ApiServiceManager.getSharedInstance()
                .getCardService()
                .getMemberRecordList(userId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<List<MCRecordList>>>(getContext(), true) {
                    @Override
                    public void onNext(HttpResult<List<MCRecordList>> result) {
                        super.onNext(result);

                        binding.refreshLayout.finishRefreshing();
                        if (result.state == 1) {
                            updateMemberRecords(result.getData());
                        }
                    }
                });
    }

    /**
     * These getters read the adapter directly. They can be used only after onCreateView has run on
     * a fragment of the matching type; otherwise the adapter is null.
     */
    public List<MCRecordList> getMemberData() {
        return membersAdapter.getData();
    }

    public List<UserPrizeData> getShoppingData() {
        return shoppingAdapter.getData();
    }

    public List<UserPrizeRecordData> getPrizeData() {
        return prizeWinAdapter.getData();
    }

    public List<BCVideoOrderData> getVideoOrderItems() {
        return videoOrderAdapter.getItems();
    }


    /**
     * Loads the video orders (type 4) from the card service, following the same spinner, state
     * check and toast pattern as the prize-record load.
     */
    public void loadVideoOrders(String userId) {
        binding.refreshLayout.setRefreshing(true);
        ApiServiceManager.getSharedInstance()
                .getCardService()
                .getVideoOrderList(userId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<List<BCVideoOrderData>>>(getContext(), true) {
                    @Override
                    public void onNext(HttpResult<List<BCVideoOrderData>> result) {
                        super.onNext(result);

                        binding.refreshLayout.finishRefreshing();
                        if (result.state == 1) {
                            if (result.getData() != null)
                                updateVideoOrders(result.getData());
                        } else {
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Replaces the video order items in both branches. This does nothing unless the fragment was
     * built as type 4.
     */
    public void updateVideoOrders(List<BCVideoOrderData> items) {
        if (videoOrderAdapter != null) {
            if (!videoOrderAdapter.getItems().isEmpty()) {
                videoOrderAdapter.submitList(items);
            } else {
                videoOrderAdapter.submitList(items);
            }
        }
    }


    /**
     * Reads the type, inflates the list layout and the empty-state layouts with attachToRoot
     * false, and only then calls init. The empty layouts are handed to the adapters rather than
     * attached here.
     */
    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The key must match the one written by newInstance. A fragment created without arguments
        // would fail here.
        orderType = arguments.getInt("type");
        binding = FragmentGoldBinding.inflate(inflater, container, false);
        emptyShoppingBinding = ItemEmptyShoppingBinding.inflate(inflater, container, false);
        emptyMemberBinding = ItemEmptyMemberBinding.inflate(inflater, container, false);
        emptyPrizeBinding = ItemEmptyPrizeBinding.inflate(inflater, container, false);
        // This binding is inflated along with the others but is not used anywhere in this class.
        videoOrderItemBinding = ItemBcVideoOrderBinding.inflate(inflater, container, false);

        // Called here so the adapters are in place before the view is returned and the list is
        // first laid out.
        init();
        return binding.getRoot();
    }

    /**
     * Handles taps for types 0 to 2 only, since types 3 and 4 register whole-item listeners in
     * init. The position indexes the adapter's data list directly.
     */
    @Override
    public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
        int id = view.getId();
        // The button and the row (the ids the order adapters register) lead to the same action,
        // so tapping either opens the same detail.
        if (id == R.id.tv_go_to_used || id == R.id.llUserOrder) {
            switch (orderType) {
                case 0:
                    // Opens the prize-used route through ARouter and passes the tapped prize as a
                    // Parcelable under "userPrizeData".
                    ARouter.getInstance().build("/app/prizeUsed")
                            .withParcelable("userPrizeData", shoppingAdapter.getData().get(position))
                            .navigation();
                    break;
                case 1:
                    // The detail page is a web page: the card server base from Global, a fixed
                    // path, and the tapped record's id as the id query parameter. The page opens
                    // in WebActivity under a fixed title.
                    String url = Global.INSTANCE.getCARDSERVER() + "/weixin/activity/prize_record_detail?id=" + prizeWinAdapter.getData().get(position).getId();
                    startActivity(new Intent(getContext(), WebActivity.class)
                            .putExtra("url", url)
                            .putExtra("titleName", "奖品详情"));
                    break;
                case 2:
                    // Only the record's source number is used; the full detail comes from a second
                    // request, keyed by the current user id and that number.
                    MCRecordList data = membersAdapter.getData().get(position);
                    requestMemberOrderDetail(Global.INSTANCE.getUserdata().getId(), data.getSource_no());
                    break;
            }
        }
    }

    /**
     * Fetches one cloud order by id and, when getCode() is 1, opens MonitorCloudOrderActivity with
     * the returned detail. Other codes are dropped with no message.
     */
    private void requestCloudOrderDetail(int id) {
        ApiServiceManager.getSharedInstance()
                .getMonitorService()
                .getCloudOrderDetail(id)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<CloudOrderDetailData>>(getContext()) {

                    @Override
                    public void onNext(HttpResult<CloudOrderDetailData> cloudOrderDetailDataHttpResult) {
                        super.onNext(cloudOrderDetailDataHttpResult);

                        if (cloudOrderDetailDataHttpResult.getCode() == 1) {
                            MonitorCloudOrderActivity.Companion.startAction(cloudOrderDetailDataHttpResult.getData());
                        }
                    }
                });
    }

    /**
     * Returning false tells the adapter that the long press was not handled here.
     */
    @Override
    public boolean onItemChildLongClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
        return false;
    }


    /**
     * Both branches replace the member rows with replaceData and then call notifyDataSetChanged,
     * so the list redraws in full. The empty view then shows if the new list is empty.
     */
    public void updateMemberRecords(List<MCRecordList> items) {
        if (membersAdapter != null) {
            if (!membersAdapter.getData().isEmpty()) {
                membersAdapter.replaceData(items);
                membersAdapter.notifyDataSetChanged();
            } else {
                membersAdapter.replaceData(items);
                membersAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Works like updateMemberRecords but for the prize rows of type 0. It checks size() rather
     * than isEmpty(), which gives the same result.
     */
    public void updatePrizes(List<UserPrizeData> items) {
        if (shoppingAdapter != null) {
            if (shoppingAdapter.getData().size() != 0) {
                shoppingAdapter.replaceData(items);
                shoppingAdapter.notifyDataSetChanged();
            } else {
                shoppingAdapter.replaceData(items);
                shoppingAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Replaces the prize-record rows of type 1 and redraws the whole list. It is a no-op when this
     * fragment has a different type.
     */
    public void updateUserPrizeRecords(List<UserPrizeRecordData> items) {
        if (prizeWinAdapter != null) {
            if (prizeWinAdapter.getData().size() != 0) {
                prizeWinAdapter.replaceData(items);
                prizeWinAdapter.notifyDataSetChanged();
            } else {
                prizeWinAdapter.replaceData(items);
                prizeWinAdapter.notifyDataSetChanged();
            }

        }
    }
}

/*
 * Shows either payable plans (type 0) or order history (any other type) in a vertical list, with
 * the adapter chosen once in init. setPlansData, setOrderData and setUsageData keep what they
 * receive and apply it to the adapter when it exists. init replays the stored values, so the host
 * may call these setters before or after onCreateView. UsageData sets the plans adapter's display
 * mode. On the orders tab, a long press copies the order number, and the invoice card opens the
 * invoice page only after more than 10 whole days.
 */
package com.mitano.m2m.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.adapter.OrderAdapter;
import com.mitano.m2m.adapter.PlansAdapter;
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration;
import com.mitano.m2m.databinding.FragmentPayBinding;
import com.mitano.m2m.net.data.UsageData;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.ToastUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PayFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener , BaseQuickAdapter.OnItemChildLongClickListener {

    FragmentPayBinding binding;
    /**
     * Read from the arguments in onCreateView; it decides which of the two adapters is built.
     */
    int tabType;

    private PlansAdapter plansAdapter;
    private OrderAdapter orderAdapter;
    /**
     * Kept so init can set the plans display mode when the data arrives before the view.
     */
    private UsageData usageData;
    private List plansList;
    private List orderList;

    public static PayFragment newInstance(int type){
        PayFragment fragment = new PayFragment();
        Bundle args = new Bundle();
        args.putInt("type" , type);
        fragment.setArguments(args);
        return fragment;
    }
    //获取时间差(毫秒)
    public static long getTimeDiff(String createdAt, String now){
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long   diff = 0;
        try {
            Date d1 = (Date) sdf.parse(createdAt);// 开始时间
            Date d2 = sdf.parse(now); // 结束时间
            diff = d2.getTime() - d1.getTime();// 两个日期相减，得到的是毫秒数
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Builds only the adapter for this tab; the other stays null.
     */
    private void init(View emptyView){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(BaseUtils.INSTANCE.Dp2px(8)));
        if(tabType == 0){
            plansAdapter = new PlansAdapter(getActivity());
            binding.recyclerView.setAdapter(plansAdapter);
            plansAdapter.setEmptyView(emptyView);
            plansAdapter.setOnItemChildClickListener(this);
            // Replays a display mode that was set before the view existed.
            if(usageData != null){
                plansAdapter.setMode(usageData.getDisplay_recharge_data_field());
            }
            // Replays a list that was stored before the view existed.
            if(plansList != null){
                plansAdapter.replaceData(plansList);
            }
        }else{
            orderAdapter = new OrderAdapter(getActivity());
            binding.recyclerView.setAdapter(orderAdapter);
            orderAdapter.setEmptyView(emptyView);
            orderAdapter.setOnItemChildClickListener(this);
            orderAdapter.setOnItemChildLongClickListener(this);
            if(orderList != null){
                orderAdapter.replaceData(orderList);
            }
        }
    }

    public void setOrderData(List orderList){
        // The list is kept so that a view built later can show it.
        this.orderList = orderList;
        if(orderAdapter != null){
            if(orderAdapter.getData().size() != 0){
                orderAdapter.replaceData(orderList);
            }else{
                orderAdapter.replaceData(orderList);
            }
        }
    }

    public void setPlansData(List plansList){
        // The list is kept so that a view built later can show it.
        this.plansList = plansList;
        if(plansAdapter != null){
            plansAdapter.replaceData(plansList);
        }
    }

    public void setUsageData(UsageData usageData){
        // Kept for a view built later. On the plans tab usageData must not be null.
        this.usageData = usageData;
        if(plansAdapter != null){
            plansAdapter.setMode((usageData.getDisplay_recharge_data_field()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Must be set before init, which branches on it.
        tabType = args.getInt("type");

        binding = FragmentPayBinding.inflate(inflater, container, false);
        View emptyView = inflater.inflate(R.layout.item_empty_pans_order,  container, false);
        TextView tvEmptyView = emptyView.findViewById(R.id.tvEmptyView);
        if(tabType == 0)
            tvEmptyView.setText("无可用套餐");
        else
            tvEmptyView.setText("无历史订单");
        init(emptyView);
        return binding.getRoot();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();

    }

    @Override
    public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses orderAdapter directly; only the orders tab registers this listener, so orderAdapter
        // is not null here.
        cmb.setPrimaryClip(ClipData.newPlainText("", orderAdapter.getData().get(position).no));
        ToastUtils.showLongToast("已复制订单编号: " + orderAdapter.getData().get(position).no);
        return true;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.cardInvoice) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date  date = new Date(System.currentTimeMillis());
            // Formatted with the same pattern, so getTimeDiff parses both sides alike.
            String now = sdf.format(date);
            // The division truncates to whole days. 10 days 23 hours gives 10, which is not above
            // 10, so the toast shows; 11 days opens the invoice page.
            long   diff = getTimeDiff(orderAdapter.getData().get(position).created_at, now )/ (1000 * 60 * 60 * 24);
            int days = 10;
            if(diff>days){
                // The order number goes into the order query parameter of the invoice address.
                ARouter
                        .getInstance()
                        .build("/app/web")
                        .withString("url", WebActivity.invoiceUrl +"?order="+ orderAdapter.getData().get(position).no)
                        .withString("titleName", "开具发票")
                        .navigation();
            }else{
                String tip = "充值"+ days + "天过后才可以申请发票";
                ToastUtils.showLongToast(tip);
            }
        }
    }
}

package com.mitano.m2m.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.adapter.CardStockAdapter;
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration;
import com.mitano.m2m.databinding.FragmentPayBinding;
import com.mitano.m2m.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List fragment that shows whatever list is passed to setPlansData, with an empty view when the
 * list is empty.
 */
public class CardStockFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {
    FragmentPayBinding binding;
    int type;
    private CardStockAdapter adapter;
    private List plansData;

    /**
     * Create the fragment through this method: onCreateView reads "type" from the arguments and
     * throws if none were set.
     */
    public static CardStockFragment newInstance(int type) {
        CardStockFragment fragment = new CardStockFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void init(View emptyView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Items are spaced 8dp apart, converted to pixels.
        binding.recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(BaseUtils.INSTANCE.Dp2px(8.0F)));
        adapter = new CardStockAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);
        // The adapter shows this view while its data is empty.
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        if (plansData != null) adapter.replaceData(plansData);


    }


    /**
     * Before onCreateView the adapter is null, so a fresh empty list is returned. That list is not
     * kept, so changing it has no effect.
     */
    public List getAdapterData() {
        if (adapter != null) {
            return adapter.getData();
        } else {
            return new ArrayList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        binding = FragmentPayBinding.inflate(inflater, container, false);
        // Inflated with attachToRoot false, so the adapter adds it as its empty view.
        View emptyView = inflater.inflate(R.layout.view_empty, container, false);
        TextView textView = emptyView.findViewById(R.id.tv_info);
        // Shown as the empty-list message.
        textView.setText("空空如也");
        init(emptyView);
        return binding.getRoot();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    /**
     * 子视图点击事件
     *
     * @param adapter  The BaseQuickAdapter which has bound the current item layout.
     * @param view     The view that is clicked in current item.
     * @param position The position of view in the adapter.
     */

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * 子视图长按事件对应 addOnItemChildLongClickListener
     *
     * @param adapter  The BaseQuickAdapter which has bound the current item layout.
     * @param view     The view that is clicked in current item.
     * @param position The position of view in the adapter.
     * @return true if the callback consumed the long click, false otherwise.
     */
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning true consumes the long click.
        return true;
    }


    /**
     * Data passed before onCreateView is kept for init, because the adapter does not exist yet.
     */
    public void setPlansData(List data) {
        this.plansData = data;
        if (adapter != null) {
            if (adapter.getData().size() != 0) {
                adapter.replaceData(data);
            } else {
                adapter.replaceData(data);
            }
        }
    }

}

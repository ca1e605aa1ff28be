/*
 * Shows game entries in a vertical list and opens an entry's Android link when its button is
 * tapped. onCreateView inflates the layout and an empty-state view, then init sets up the
 * RecyclerView, its spacing and the adapter. Clicks come back to onItemChildClick, which reads the
 * row from the adapter and uses its jump model to choose between the in-app WebActivity and
 * openLink. openLink falls back to WebActivity when no installed app can handle the link.
 */
package com.mitano.m2m.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.adapter.GameAdapter;
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration;
import com.mitano.m2m.databinding.FragmentPayBinding;
import com.mitano.m2m.net.data.GameMsgData;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.ToastUtils;

public class GameItemFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {
    FragmentPayBinding binding;
    int type;
    private GameAdapter adapter;

    /**
     * True only for a string that is non-null and not empty; a string of spaces counts as not
     * empty.
     */
    public static boolean isNotEmpty(String text) {
        return !(text == null || "".equals(text));
    }

    // 用外部应用打开链接，没有可处理的应用时用WebActivity打开
    private void openLink(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // resolveActivity returns null when no activity matches the intent, and startActivity
        // would then throw, so that case opens WebActivity instead.
        if (intent.resolveActivity(getContext().getPackageManager())!=null){
            startActivity(intent);
        }else{
            Intent webIntent = new Intent(getContext(), WebActivity.class);
            webIntent.putExtra("url", url);
            startActivity(webIntent);
        }
    }


    private void init(View emptyView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Adds 8 dp of spacing between items, converted to pixels.
        binding.recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(BaseUtils.INSTANCE.Dp2px(8.0F)));
        adapter = new GameAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        // Only child clicks are registered, so taps on item views reach onItemChildClick.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle, because it is read here without a
        // null check.
        type = getArguments().getInt("type");
        binding = FragmentPayBinding.inflate(inflater, container, false);
        // The adapter shows this view in place of the list while its data is empty.
        View emptyView = inflater.inflate(R.layout.view_empty, container, false);
        TextView textView = emptyView.findViewById(R.id.tv_info);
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
        // Only the view with id btn reacts. The row is read from this.adapter's data, not from the
        // adapter parameter, and cast to GameMsgData.Rows.
        if(view.getId() == R.id.btn){
            if(isNotEmpty(((GameMsgData.Rows) this.adapter.getData().get(position)).getAndroid_jump_url())){
                // Jump model 1 opens the URL inside WebActivity, models 2 and 3 both go through
                // openLink, and any other value does nothing. Example: a row with model 3 and a
                // non-empty URL first tries an external app, the same as model 2.
                if(((GameMsgData.Rows) this.adapter.getData().get(position)).getJump_model()==1){
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url",((GameMsgData.Rows) this.adapter.getData().get(position)).getAndroid_jump_url());
                    startActivity(intent);
                }else if(((GameMsgData.Rows) this.adapter.getData().get(position)).getJump_model()==2){
                    openLink(((GameMsgData.Rows) this.adapter.getData().get(position)).getAndroid_jump_url());
                }else if(((GameMsgData.Rows) this.adapter.getData().get(position)).getJump_model()==3){
                    openLink(((GameMsgData.Rows) this.adapter.getData().get(position)).getAndroid_jump_url());
                }
            }else{
                // Reached when the URL is null or empty, whatever the jump model.
                ToastUtils.showLongToast("缺少链接");
            }
        }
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


}

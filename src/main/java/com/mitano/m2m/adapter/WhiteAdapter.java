/*
 * Shows each entry as its number with a list separator, a labelled number, and a delete action
 * that is visible only when the entry allows it.
 */
package com.mitano.m2m.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.WhiteData;

public class WhiteAdapter extends BaseQuickAdapter<WhiteData.WhiteListBean.UserWhiteInfoBean, BaseViewHolder> {
    private Context context;

    public WhiteAdapter(Context context) {
        super(R.layout.item_whitedt);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WhiteData.WhiteListBean.UserWhiteInfoBean item) {
        helper.setText(R.id.tv_no, item.getNo()+"、");
        helper.setText(R.id.tv_number,"手机号："+item.getUserWhiteNum());
        TextView tv_delete=helper.getView(R.id.tv_delete);
        // An is_white_del of 0 removes the delete view from layout, and any other value shows it.
        // The click listener is registered either way, but a GONE view receives no taps.
        if (item.getIs_white_del()==0){
            tv_delete.setVisibility(View.GONE);
        }else {
            tv_delete.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.tv_delete);
    }
}

/*
 * Shows each string in the list as the text of one row with a fixed layout. It registers that text
 * view as a child click target, so taps on it reach the host's item child click listener.
 */
package com.mitano.m2m.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;

import java.util.List;

public class AddedSuccessNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AddedSuccessNameAdapter(List<String> data) {
        super(R.layout.recycle_added_success_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name_text, item);
        helper.addOnClickListener(R.id.name_text);
    }
}

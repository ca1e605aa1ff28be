/*
 * Fills an address row with the area, the area joined directly to the street address, the
 * recipient and the phone, plus a per-item default badge. The constructor's context is not kept.
 */
package com.mitano.m2m.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.UserAllAddressData;

public class AddressAdapter extends BaseQuickAdapter<UserAllAddressData, BaseViewHolder> {

    public AddressAdapter(Context context) {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAllAddressData item) {
        helper.setText(R.id.tvTcAddress, item.getArea());
        helper.setText(R.id.tvAddress, item.getArea() + item.getAddress());
        helper.setText(R.id.tvUserName, item.getRecipient());
        helper.setText(R.id.tvUserPhone, item.getMobile());
        // Both branches set the badge, so a recycled row never keeps the previous item's state;
        // the badge is visible only when is_defaulted is true.
        if (item.isIs_defaulted()) {
            helper.setGone(R.id.tvDefault, true);
        } else {
            helper.setGone(R.id.tvDefault, false);
        }
        // Taps on the whole row and on the edit button reach the child click listener separately.
        helper.addOnClickListener(R.id.cl_address);
        helper.addOnClickListener(R.id.tv_edit);
    }
}

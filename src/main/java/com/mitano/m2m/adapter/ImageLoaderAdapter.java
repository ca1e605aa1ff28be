/*
 * Shows the QR codes attached to a customer service entry, each as a title above an image loaded
 * from its URL. Taps on an image are forwarded through the item-child click callback.
 */
package com.mitano.m2m.adapter;

import app.glide.GlideHelper;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.CustomerServiceData;

import java.util.List;

public class ImageLoaderAdapter extends BaseQuickAdapter<CustomerServiceData.RowsBean.QrCodeListBean, BaseViewHolder> {
    Context context;

    public ImageLoaderAdapter(List datas, Context context) {
        super(R.layout.item_service_imgs, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerServiceData.RowsBean.QrCodeListBean data) {

        holder.setText(R.id.tv_item_title, data.getQr_code_title());

        ImageView imageView = holder.getView(R.id.img_qcode);

        // Loads through the context given at construction, not through the row's own view.
        GlideHelper.with(context).loadUrl(data.getQr_code_url()).defaultStyle().into(imageView);

        holder.addOnClickListener(R.id.img_qcode);

    }
}

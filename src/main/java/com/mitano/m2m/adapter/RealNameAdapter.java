/*
 * Binds each SIM record to a row of item_real_name. The item's tag picks a label and an icon. Its
 * auth status picks the icon variant and which one of three action views is visible. Taps on the
 * repair and authentic buttons go to the host through the adapter's child-click callback, so the
 * screen that owns the list decides what each button does.
 */
package com.mitano.m2m.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.SimInfoList;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class RealNameAdapter extends
        BaseQuickAdapter<SimInfoList, BaseViewHolder> {

    private Context context;

    public RealNameAdapter(Context context, List<SimInfoList> datas) {
        super(R.layout.item_real_name, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimInfoList item) {
        ImageView iv_head=helper.getView(R.id.iv_head);
        TextView tv_phone=helper.getView(R.id.tv_phone);
        MaterialButton btn_repair=helper.getView(R.id.btn_repair);
        TextView tv_authentic=helper.getView(R.id.tv_authentic);
        MaterialButton btn_authentic=helper.getView(R.id.btn_authentic);
        // Tags 0, 1 and 2 each set their own label text and icon. Any other tag sets neither, so a
        // recycled row keeps the previous row's label and image.
        switch (item.getTag()) {
            case 0:
                tv_phone.setText("中国电信");
                // Status 1 or 3 selects the resource ending in _null and every other status the
                // alternate image; for example, tag 1 with status 2 shows liantong_noal.
                if (item.getAuth_status()==3||item.getAuth_status()==1){
                    iv_head.setImageResource(R.mipmap.dianxin_null);
                }else {
                    iv_head.setImageResource(R.mipmap.dianxin);
                }
                break;
            case 1:
                tv_phone.setText("中国联通");
                if (item.getAuth_status()==3||item.getAuth_status()==1){
                    iv_head.setImageResource(R.mipmap.liantong_null);
                }else {
                    iv_head.setImageResource(R.mipmap.liantong_noal);
                }
                break;
            case 2:
                tv_phone.setText("中国移动");
                if (item.getAuth_status()==3||item.getAuth_status()==1){
                    iv_head.setImageResource(R.mipmap.yidong_null);
                }else {
                    iv_head.setImageResource(R.mipmap.yidong_noal);
                }
                break;
            default:
                break;
        }

        // Exactly one of the three views ends up VISIBLE: status 3 shows tv_authentic, status 1
        // shows btn_authentic, and any other status shows btn_repair.
        if (item.getAuth_status()==3){
            btn_authentic.setVisibility(View.GONE);
            btn_repair.setVisibility(View.GONE);
            tv_authentic.setVisibility(View.VISIBLE);
        }else if (item.getAuth_status()==1){
            btn_authentic.setVisibility(View.VISIBLE);
            tv_authentic.setVisibility(View.GONE);
            btn_repair.setVisibility(View.GONE);
        }else {
            btn_authentic.setVisibility(View.GONE);
            tv_authentic.setVisibility(View.GONE);
            btn_repair.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.btn_repair);
        helper.addOnClickListener(R.id.btn_authentic);

    }
}

/*
 * Lists member date benefits, each as a title and a description. One character range of the
 * description, given by text_start and text_end on the data, is drawn bold, smaller and in the
 * accent colour.
 */
package com.mitano.m2m.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.MemberPrivilege;
import com.mitano.m2m.utils.BaseUtils;

public class MemberDateAdapter extends BaseQuickAdapter<MemberPrivilege, BaseViewHolder>{

    private Context context;

    protected MemberDateAdapter() {
        super(0);
    }


    @Override
    protected void convert(BaseViewHolder holder, MemberPrivilege data) {
        // Taken from the bound row so the span's paint callback can resolve the colour resource.
        context = holder.itemView.getContext();
        holder.setText(R.id.tv_item_title, data.getTitle());

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        //添加文本
        ssb.append(data.getText());
        // A text_end of 0 means no highlight. Otherwise both offsets must lie within the text,
        // because setSpan rejects offsets beyond its length.
        if (data.getText_end() != 0) {
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                }

                @Override
                public void updateDrawState(TextPaint tp) {
                    super.updateDrawState(tp);
                    tp.setColor(context.getResources().getColor(R.color.color_heavy_orange)); //设置简介文字颜色
                    tp.setFakeBoldText(true);
                    // Converts 9 dp to pixels for the highlighted text size.
                    tp.setTextSize(BaseUtils.INSTANCE.Dp2px(9));
                    tp.setUnderlineText(false); //去除下划线
                }
            }, data.getText_start(), data.getText_end(), 0);
        }

        // The span is built fresh on each bind, so a reused row never keeps an earlier highlight.
        holder.setText(R.id.tv_expand_time, ssb);

    }
}

/*
 * Shows membership privileges as rows of two kinds. Type 0 rows carry an icon, a title and a
 * description with an optional highlighted range; type 1 rows use a blank layout and bind nothing.
 * Each privilege row's width is set to a third of the screen width after a fixed margin, so three
 * fit across.
 */
package com.mitano.m2m.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.MemberPrivilege;
import com.mitano.m2m.utils.BaseUtils;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MemberPrivilegeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Context context;


    public MemberPrivilegeAdapter(List data, Context context) {
        super(data);
        addItemType(0, R.layout.item_member_privilege);
        addItemType(1, R.layout.item_blank_privilege);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity data) {
        if (data.getItemType()==0){
            MemberPrivilege memberPrivilege = (MemberPrivilege) data;
            holder.setImageResource(R.id.img_privilege,memberPrivilege.getResId());
            holder.setText(R.id.tv_item_title,memberPrivilege.getTitle());
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            //添加文本
            ssb.append(memberPrivilege.getText());
            // A text_end of 0 disables the highlight. Otherwise the start and end offsets must
            // fall within the description's length.
            if (memberPrivilege.getText_end()!=0){
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                    }

                    @Override
                    public void updateDrawState(TextPaint tp) {
                        super.updateDrawState(tp);
                        tp.setColor(Color.parseColor("#FF4747")); //设置简介文字颜色
                        tp.setUnderlineText(false); //去除下划线
                    }
                },memberPrivilege.getText_start(),memberPrivilege.getText_end(),0);
            }

            holder.setText(R.id.tv_expand_time, ssb);
            // Row taps reach the host through the item-child click callback on
            // layout_privilege_item.
            holder.addOnClickListener(R.id.layout_privilege_item);


            LinearLayout linearLayout = holder.getView(R.id.layout_privilege_item) ;
            // The cast requires the row layout's parent to be a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
            // This is integer division of the screen width minus 84 dp. On a 1080 px wide screen
            // at 3x density it gives (1080 - 252) / 3 = 276 px per row.
            params.width =(BaseUtils.INSTANCE.getScreenWidth(context)-BaseUtils.INSTANCE.Dp2px(84))/3;
            linearLayout.setLayoutParams(params);

        }
    }
}

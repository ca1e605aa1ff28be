/*
 * Binds each game row to a list item: it loads the row's image, sets its name and remarks, and
 * styles the right-hand button by the row's jump mode.
 */
package com.mitano.m2m.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.GameMsgData;
import com.mitano.m2m.utils.GlideUtils;

public class GoldSearchAdapter extends BaseQuickAdapter<GameMsgData.Rows, BaseViewHolder> {
    Context context;

    public GoldSearchAdapter(Context context) {
        super(R.layout.item_gold_search);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, GameMsgData.Rows rows) {
        ImageView gameImage = holder.getView(R.id.iv_game_img);
        // With a null context the image load is skipped, and a recycled view keeps the image it
        // last showed.
        if (context != null) {
            GlideUtils.image(rows.getConfig_file_url(), gameImage, context, R.mipmap.art_img, R.mipmap.art_img, 50);
        }
        holder.setText(R.id.tv_game_name, rows.getName());
        holder.setText(R.id.tv_game_remarks, rows.remarks);
        // Jump mode 3 gets one label and background; every other value, including unknown ones,
        // gets the other pair.
        if (rows.getJump_model() == 3) {
            holder.setText(R.id.b_game_right, "去下载");
            holder.setBackgroundRes(R.id.b_game_right, R.drawable.bg_green_44bc);
        } else {
            holder.setText(R.id.b_game_right, "在线玩");
            holder.setBackgroundRes(R.id.b_game_right, R.drawable.bg_bule_005aff);
        }

        // Registers the button with the adapter's child-click listener, so whoever sets that
        // listener handles the clicks.
        holder.addOnClickListener(R.id.b_game_right);
    }


}

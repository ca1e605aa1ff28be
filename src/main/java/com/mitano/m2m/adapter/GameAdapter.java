/*
 * Lists games with a rounded cover image, a name, a description and an action button. The button's
 * text and background depend on the game's jump_model.
 */
package com.mitano.m2m.adapter;

import app.glide.GlideHelper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.GameMsgData;

public class GameAdapter extends BaseQuickAdapter<GameMsgData.Rows, BaseViewHolder> {
    public GameAdapter(    ) {
        super(R.layout.item_home_game);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameMsgData.Rows data) {
        ImageView img_game = (ImageView) holder.getView(R.id.img_game);
        GlideHelper.with(img_game.getContext()).loadUrl(data.getConfig_file_url()).roundCorners(50).into(img_game);
        holder.setText(R.id.tv_game_title,data.getName());
        holder.setText(R.id.tv_text,data.remarks);

        // jump_model 3 gets the download label and background. Every other value gets the
        // online-play label and background.
        if (data.getJump_model()==3){
            holder.setText(R.id.btn_play,"去下载");
            holder.setBackgroundRes(R.id.btn_play, R.drawable.shape_game_download_bg);
        }else {
            holder.setText(R.id.btn_play,"在线玩");
            holder.setBackgroundRes(R.id.btn_play, R.drawable.shape_game_play_bg);
        }

        // Taps on the button reach the host through the item-child click callback.
        holder.addOnClickListener(R.id.btn_play);
    }


}

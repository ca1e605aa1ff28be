/*
 * Binds each MonitorShareData row to its name, phone, a share-button label chosen by isShared and
 * an avatar loaded with Glide. It also hands the activity's OnClickPresenter to the layout, so the
 * layout's click bindings reach the activity.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.R
import com.mitano.m2m.activity.monitor.MonitorShareActivity
import com.mitano.m2m.databinding.ItemMonitorShareBinding
import com.mitano.m2m.net.data.MonitorShareData

class MonitorShareAdapter(var onClickPresenter: MonitorShareActivity.OnClickPresenter) :
    BaseQuickAdapter<MonitorShareData, DataBindingHolder<ItemMonitorShareBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMonitorShareBinding>,
        position: Int,
        item: MonitorShareData?
    ) {
        holder.binding.item = item

        holder.binding.run {
            item?.let {
                tvName.text = it.nickname
                tvPhone.text = it.mobile
                // An already shared item shows the cancel-sharing label; any other item shows the
                // share-device label.
                tvShare.text = if (it.isShared) "取消分享" else "分享设备"
                // The avatar loads through the application context, not the row's context. The
                // logo serves as both placeholder and error image, and DiskCacheStrategy.ALL keeps
                // both the original and the transformed image on disk.
                Glide.with(GlobalApplication.getContext()).load(it.avatar)
                    .error(R.mipmap.logo)
                    .placeholder(R.mipmap.logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivHeader)

            }
        }
        // This is set outside the item block, so the presenter is attached even when item is null.
        holder.binding.click = onClickPresenter
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMonitorShareBinding> {
        return DataBindingHolder(R.layout.item_monitor_share, parent)
    }
}

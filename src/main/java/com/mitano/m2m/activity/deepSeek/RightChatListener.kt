/*
 * Binds the user-side chat rows (userType 1) to the item_chat_right layout and shows the message
 * view only for "word" messages. ChatAdapter registers it as item type 1.
 */
package com.mitano.m2m.activity.deepSeek

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemChatRightBinding
import com.mitano.m2m.db.deepSeek.FromToMessage

internal class RightChatListener() :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<FromToMessage, DataBindingHolder<ItemChatRightBinding>> {
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemChatRightBinding> {
        return DataBindingHolder(R.layout.item_chat_right, parent)
    }


    override fun onBind(
        holder: DataBindingHolder<ItemChatRightBinding>,
        position: Int,
        item: FromToMessage?
    ) {
        val binding = holder.binding
        binding.item = item
        if (item != null) {
            // A null item leaves the visibility as it was from the recycled view's previous bind.
            binding.word.visibility = if (item.msgType == "word") View.VISIBLE else View.GONE
        }

    }
}

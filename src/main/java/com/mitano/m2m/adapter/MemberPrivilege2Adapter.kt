/*
 * Binds each MemberPrivilege into one item_member_privilege2 row with an icon, the title, and a
 * description in which one character range can be drawn in fake bold. A nonzero resId sets the
 * icon from resources first. A nonempty imgUrl then passes the same ImageView to Glide, so
 * when both are present the URL call comes last. The whole card (member_card) is registered as a
 * child click target, so a tap on an equity reaches the host through the adapter's child-click listener.
 */
package com.mitano.m2m.adapter

import com.bumptech.glide.Glide
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mitano.m2m.R
import com.mitano.m2m.net.data.MemberPrivilege
import com.mitano.m2m.utils.BaseUtils

class MemberPrivilege2Adapter : BaseQuickAdapter<MemberPrivilege, BaseViewHolder>(
    R.layout.item_member_privilege2
) {
    override fun convert(helper: BaseViewHolder?, item: MemberPrivilege?) {
        if (helper == null || item == null) return
        // A resId of 0 means no local icon, so the layout's placeholder replaces any image left
        // from a previous item.
        if (item.resId != 0) {
            helper.setImageResource(R.id.ivIcon, item.resId)
        } else {
            helper.setImageResource(R.id.ivIcon, R.drawable.ph_image)
        }
        if (BaseUtils.notEmpty(item.imgUrl)) {
            val imageView = helper.getView<ImageView>(R.id.ivIcon)
            Glide.with(imageView.context).load(item.imgUrl).into(imageView)
        }
        helper.setText(R.id.tvTitle, item.title)
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(item.text)
        // A text_end of 0 skips the bold span. Otherwise text_start through text_end must lie
        // within text, because setSpan throws on a range past the builder's length.
        if (item.text_end != 0) {
            // highlight the marked part of the description
            stringBuilder.setSpan(
                object : CharacterStyle() {
                    override fun updateDrawState(tp: TextPaint) {
                        tp.isFakeBoldText = true
                    }
                },
                item.text_start,
                item.text_end,
                0
            )
        }
        helper.setText(R.id.tvText, stringBuilder)
        helper.addOnClickListener(R.id.member_card)

    }
}

/*
 * Binds a home-screen list that mixes two row types: type 0 rows get no data binding, and type 1
 * rows are filled from a HomeDeviceData2. The single flag is fixed at construction. In init it
 * picks the layout for each type. In convert it decides whether the device number is masked and
 * whether extra status views are forced on. For a device row, convert sets the online label, the
 * recharge or cloud section, an icon, and the expiry and data warnings, and these warnings decide
 * between the status row and the renew card. Child click listeners are registered on every bound
 * row of either type.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mitano.m2m.R
import com.mitano.m2m.net.data.HomeDeviceData2
import com.mitano.m2m.utils.BaseUtils
import app.glide.GlideHelper
import java.util.Locale
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The incoming list is cast to a mutable list of entities and handed to the base adapter, which
 * keeps it as the row data.
 */
class HomeItemAdapter(data: List<*>?, context: Context, single: Boolean) :
    BaseMultiItemQuickAdapter<MultiItemEntity?, BaseViewHolder?>(data as MutableList<MultiItemEntity?>?) {
    var context: Context
    /**
     * The false default is overwritten in init before any row is bound.
     */
    var single = false
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        if (item != null && helper != null) {
            // Only type 1 is bound here, so a type 0 row goes straight to the listener
            // registration below.
            when (item.itemType) {
                1 -> {
                    //设备
                    val homeDevice = item as HomeDeviceData2
                    val image = helper.getView<ImageView>(R.id.image)
                    val mImageView = helper.getView<ImageView>(R.id.mImageView)
                    val tvExpire = helper.getView<TextView>(R.id.tvExpire)
                    val tvEnd = helper.getView<TextView>(R.id.tvRate)
                    val status_layout = helper.getView<LinearLayout>(R.id.status_layout)
                    val cardRenew = helper.getView<CardView>(R.id.cardRenew)
                    val tvPlatform = helper.getView<TextView>(R.id.tvPlatform)
                    val tvOnline = helper.getView<TextView>(R.id.tvOnline)
                    val cloudLayout = helper.getView<LinearLayout>(R.id.cloudLayout)
                    val layRecharge = helper.getView<LinearLayout>(R.id.tvRecharge)
                    val deviceName = item.name
                    // A null status writes an empty label, so a recycled view never keeps an
                    // earlier row's text.
                    when (item.isOnline) {
                        true -> tvOnline.text = "在线"
                        false -> tvOnline.text = "离线"
                        null -> tvOnline.text = ""
                    }
                    // Platform 5 shows the cloud section and hides recharge. Any other value, null
                    // included, does the reverse.
                    when (item.platform) {
                        5 -> {
                            tvPlatform.text = "云服务"
                            layRecharge.visibility = View.GONE
                            cloudLayout.visibility = View.VISIBLE
                        }
                        else -> {
                            tvPlatform.text = "充值"
                            layRecharge.visibility = View.VISIBLE
                            cloudLayout.visibility = View.GONE
                        }
                    }
                    // Only an IoT card row (platform 4) offers its look-up records.
                    helper.setGone(R.id.tv_logcat, item.platform == 4)
                    helper.setText(R.id.deviceName, deviceName)
                    if (BaseUtils.notEmpty(item.deviceNumber)) {
                        // Outside single mode the number is masked, e.g. "AB12345678" becomes
                        // "AB***5678". A number under six characters overlaps, e.g. "ABC" becomes
                        // "AB***ABC".
                        if (single) {
                            helper.setText(R.id.deviceId, item.deviceNumber)
                        } else {
                            helper.setText(
                                R.id.deviceId,
                                item.deviceNumber!!.take(2) + "***" + item.deviceNumber!!.takeLast(
                                    4
                                )
                            )
                        }
                    } else {
                        helper.setText(R.id.deviceId, "")
                    }
                    val mType: String
                    // The lowercased type builds a resource name, e.g. "GPS" looks up
                    // "device_gps_s". An empty type looks up "device__s".
                    mType = if (BaseUtils.notEmpty(item.deviceType)) item.deviceType!!
                        .lowercase(Locale.getDefault()) else ""
                    var pr =
                        context.resources.getIdentifier("device_" + mType + "_s", "mipmap", context.packageName)
                    // getIdentifier returns 0 when no mipmap matches, which falls through to the
                    // remote image and then to the bundled default.
                    if (pr != 0) {
                        image.setBackgroundResource(pr)
                        mImageView.visibility = View.GONE
                        image.visibility = View.VISIBLE
                    } else if (BaseUtils.notEmpty(item.imageUrl)) {
                        // The default drawable doubles as placeholder and error image while the
                        // URL loads.
                        GlideHelper.with(context)
                            .load(item.imageUrl)
                            .placeholderAndError(R.drawable.device, R.drawable.device)
                            .into(mImageView)
                        mImageView.visibility = View.VISIBLE
                        image.visibility = View.GONE
                    } else {
                        image.setBackgroundResource(R.drawable.device)
                        mImageView.visibility = View.GONE
                        image.visibility = View.VISIBLE
                    }
                    var mStrEnd = ""
                    var mStrExpire = ""
                    // Expiration status 2 or 3 shows a warning, and any other value hides the
                    // view. The text is written even when empty, which clears recycled rows.
                    if (item.expirationStatus == 2) {
                        tvExpire.visibility = View.VISIBLE
                        mStrExpire = "套餐即将过期"
                    } else if (item.expirationStatus == 3) {
                        tvExpire.visibility = View.VISIBLE
                        mStrExpire = "套餐过期"
                    } else {
                        tvExpire.visibility = View.GONE
                    }
                    tvExpire.text = mStrExpire
                    // Rate status follows the same 2/3 rule. Both texts end with a space.
                    if (item.rateStatus == 2) {
                        tvEnd.visibility = View.VISIBLE
                        mStrEnd = "流量不足 "
                    } else if (item.rateStatus == 3) {
                        tvEnd.visibility = View.VISIBLE
                        mStrEnd = "流量已用完 "
                    } else {
                        tvEnd.visibility = View.GONE
                    }
                    tvEnd.text = mStrEnd
                    // Any warning shows the status row and hides the renew card. With no warning,
                    // the renew card appears only for platform 2 or 5.
                    if (BaseUtils.notEmpty(mStrEnd) || BaseUtils.notEmpty(mStrExpire)) {
                        status_layout.visibility = View.VISIBLE
                        cardRenew.visibility = View.GONE
                    } else {
                        status_layout.visibility = View.GONE
                        if (item.platform == 2 || item.platform == 5) {
                            cardRenew.visibility = View.VISIBLE
                        } else {
                            cardRenew.visibility = View.GONE
                        }
                    }
                    // Single mode overrides the choice above. With no warning and a non-null,
                    // non-zero beforeExpiration, e.g. 12, it shows the remaining days. The renew
                    // card follows platform 2/5 even when a warning is shown, and the status row
                    // is always visible.
                    if (single) {
                        if (!BaseUtils.notEmpty(mStrEnd) && !BaseUtils.notEmpty(mStrExpire) && (item.beforeExpiration != 0 && item.beforeExpiration != null)) {
                            tvEnd.text = "套餐剩余" + (if (item.beforeExpiration != 0) item.beforeExpiration else "--") + "天"
                            tvEnd.visibility = View.VISIBLE
                        }
                        if (item.platform == 2 || item.platform == 5) {
                            cardRenew.visibility = View.VISIBLE
                        } else {
                            cardRenew.visibility = View.GONE
                        }
                        status_layout.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Registered on every bind for both row types, so taps reach the owner through the
        // adapter's child-click callbacks.
        if (helper != null) {
            helper.addOnClickListener(R.id.tvRecharge)
            helper.addOnClickListener(R.id.img_setting)
            helper.addOnClickListener(R.id.ivEnrtyControl)
            // img_setting reports both a click and a long click.
            helper.addOnLongClickListener(R.id.img_setting)
            helper.addOnClickListener(R.id.cardRenew)
            helper.addOnClickListener(R.id.tv_logcat)
        }
    }

    /**
     * Layouts must be registered per item type before binding so the base adapter can inflate rows
     * by itemType. Only types 0 and 1 get a layout.
     */
    init {
        this.context = context
        this.single = single
        if (single) {
            addItemType(0, R.layout.profile_device_title)
            addItemType(1, R.layout.home_mutil_device_list)
        } else {
            addItemType(0, R.layout.profile_message_title)
            addItemType(1, R.layout.device_list_item)
        }
    }
}

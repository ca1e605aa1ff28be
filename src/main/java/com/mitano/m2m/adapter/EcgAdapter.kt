/*
 * Lists recorded ECG entries through the older adapter API. For each row, convert formats the
 * entry's timestamp as a date-time string, shows the heart rate, and registers watch_layout as a
 * child-click target so clicks go to the host's child-click listener.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mitano.m2m.R
import com.mitano.m2m.db.watchDevice.WatchECGData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EcgAdapter(context: Context) :
    BaseQuickAdapter<WatchECGData, BaseViewHolder>(R.layout.item_ecg) {
    var context: Context
    init {
        this.context = context
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: WatchECGData?) {
        // A new formatter is made on every bind and follows the device's default locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // The !! throws a NullPointerException if the item or its timestamp is null, and the heart
        // rate below has the same rule.
        val time = item?.timestamp!!

        val latestDate = Date(time)
        val sdfTime: String = sdf.format(latestDate);
        helper?.getView<TextView>(R.id.time)?.setText(sdfTime)
        helper?.setText(R.id.num, item.heartRate!!.toString())
        helper?.addOnClickListener(R.id.watch_layout);

    }
}

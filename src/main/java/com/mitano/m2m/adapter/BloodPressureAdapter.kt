/*
 * Lists stored watch blood pressure readings, each row showing a timestamp and a high/low pair,
 * and registers item_view for the adapter's child click callback.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mitano.m2m.R
import com.mitano.m2m.db.watchDevice.WatchBloodPreData

class BloodPressureAdapter(var context: Context) : BaseQuickAdapter<WatchBloodPreData, BaseViewHolder>(R.layout.item_blood_pressure) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: WatchBloodPreData?) {
        val tvDate = helper?.getView<TextView>(R.id.tv_date)
        if (tvDate != null) {
            val year = item?.year
            // Each part below 10 gets a leading zero, so month 3, day 5 and hour 8 give 03.05 08:.
            // The !! requires a non-null item and non-null time fields.
            val date = if (item?.month!! >= 10) item?.month.toString() + "." else "0" + item?.month + "."
            val day = if (item?.day!! >= 10) item?.day.toString() + " " else "0" + item?.day + " "
            val hour = if (item?.hour!! >= 10) item?.hour.toString() + ":" else "0" + item?.hour + ":"
            val minute = if (item?.minute!! >= 10) item?.minute.toString() + ":" else "0" + item?.minute + ":"
            val second = if (item?.second!! >= 10) item?.second.toString() else "0" + item?.second
            tvDate.text = year.toString() + "." + date + day + hour + minute + second
        }
        // heightBlood is shown first, then minBlood, separated by a slash.
        helper?.setText(R.id.tv_blood_pressure, "${item?.heightBlood}/${item?.minBlood}")
        helper?.addOnClickListener(R.id.item_view)
    }
}

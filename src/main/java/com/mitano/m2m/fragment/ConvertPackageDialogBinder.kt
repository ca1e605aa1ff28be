/*
 * Binds the package-exchange dialog. It shows the task name and a price line whose number is
 * styled with PriceSpan, and closes on cancel. On confirm it asks the view model to exchange the
 * package for the current user, then closes.
 */
package com.mitano.m2m.fragment

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.mitano.m2m.R
import com.mitano.m2m.net.data.MCTasksData
import com.mitano.m2m.utils.Global
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 兑换礼包Dialog
 */
internal class ConvertPackageDialogBinder(
    private val data: MCTasksData,
    private val fragment: MemberCenterFragment
) :
    OnBindView<CustomDialog>(R.layout.dialog_convert_package) {
    @SuppressLint("SetTextI18n")
    override fun onBind(dialog: CustomDialog?, v: View?) {
        v?.findViewById<TextView>(R.id.dialog_content)?.text = "任务名称：${data.name}"
        val priceContent = v?.findViewById<TextView>(R.id.convert_price)
        val builder = SpannableStringBuilder()
        builder.append("兑换费用：").append("${data.price}金币")
        // The span starts at 5, the length of the five-character label, and covers only the
        // digits. With price 30 it spans indices 5 to 7, leaving the coin suffix unstyled.
        builder.setSpan(PriceSpan(), 5, 5 + "${data.price}".length, 0)
        priceContent?.text = builder
        v?.findViewById<View>(R.id.cancel_or_back)?.setOnClickListener {
            dialog?.dismiss()
        }
        v?.findViewById<View>(R.id.lay_confirm)?.setOnClickListener {
            // The request is sent only when a user and its id exist. The dialog closes either way.
            Global.userdata?.run {
                id?.let { it1 ->
                    fragment.viewModel.userConvertPackage(
                        it1,
                        data.id.toString()
                    )
                }
            }
            dialog?.dismiss()
        }
    }

}

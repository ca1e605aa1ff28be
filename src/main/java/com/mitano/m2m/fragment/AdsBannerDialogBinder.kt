/*
 * Binds the advertising dialog. It loads the first row's config_file_url through a_2 into the
 * banner view, and wires the close view through DismissClickListener. A banner click reads the
 * fragment's mAdsMsgData. Type 1 runs a call whose callback reports the task as finished.
 * Otherwise, a non-empty URL opens WebActivity with that URL and the ad name as its title.
 */
package com.mitano.m2m.fragment

import K1.a_2
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.mitano.m2m.R
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.net.data.AdsMsgData
import com.mitano.m2m.net.data.TaskData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

internal class AdsBannerDialogBinder(private val fragment: MemberCenterFragment, private val items: List<AdsMsgData.Rows>) :
    OnBindView<CustomDialog>(R.layout.dialog_ads) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val imgAds = v.findViewById<ImageView>(R.id.img_ads)
        // items[0] requires a non-empty list, because an empty one throws here.
        a_2.a(fragment.requireContext())
            .o(items[0].config_file_url)
            .p1(R.mipmap.trash, R.mipmap.trash).z0(imgAds)
        v.findViewById<View>(2131297120).setOnClickListener(DismissClickListener(dialog, fragment))
        imgAds.setOnClickListener {
            // Without ad data the click does nothing.
            fragment.mAdsMsgData?.run {
                if (fragment.mAdsMsgData!!.config_file_type == 1) {
                    // Reports the task as finished once the callback fires
                    E1.a_2.a().c(fragment.activity) { sendTaskFinishFor(fragment) }
                } else if (BaseUtils.notEmpty(fragment.mAdsMsgData!!.config_file_url)) {
                    val intent = Intent(fragment.context, WebActivity::class.java)
                    intent.putExtra("url", fragment.mAdsMsgData!!.config_file_url)
                    intent.putExtra("titleName", fragment.mAdsMsgData!!.name)
                    fragment.startActivity(intent)

                }
            }

        }
    }

    /**
     * With ad data present, the task id comes from android_jump_url converted by toInt. Otherwise
     * it is the task_id of the day task at currentPosition. Either way Global.userdata must be
     * non-null.
     */
    private fun sendTaskFinishFor(fragment: MemberCenterFragment) {
        if (fragment.mAdsMsgData != null) {
            fragment.viewModel.sendTaskFinish(
                Global.userdata!!.id.toString(),
                fragment.mAdsMsgData!!.android_jump_url.toInt()
            )
        } else {
            fragment.viewModel.sendTaskFinish(
                Global.userdata!!.id.toString(),
                (fragment.viewModel.taskDayData[fragment.currentPosition] as TaskData).task_id
            )
        }

    }

}

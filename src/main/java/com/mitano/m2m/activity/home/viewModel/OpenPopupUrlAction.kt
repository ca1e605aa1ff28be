/*
 * Callback that closes the wait dialog and opens the card's popup_url in the X5 web view activity.
 */
package com.mitano.m2m.activity.home.viewModel

import android.app.Activity
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.activity.webView.tencentx5.X5WebViewActivity
import com.mitano.m2m.net.data.CardAuth
import com.kongzue.dialogx.dialogs.WaitDialog

class OpenPopupUrlAction(private val resICCIDData: CardAuth) :()->Unit {

    override fun invoke() {
        WaitDialog.dismiss()
        // The host activity comes from the application, so this callback needs no context of its
        // own.
        val activity: Activity = GlobalApplication.getInstance().currentActivity
        X5WebViewActivity.loadUrl(activity, resICCIDData.popup_url, "")
    }

}

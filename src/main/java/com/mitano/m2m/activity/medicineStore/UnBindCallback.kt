package com.mitano.m2m.activity.medicineStore

import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.net.data.HttpResult2
import com.mitano.m2m.utils.ToastUtils

/**
 * Result of unbinding a medicine cabinet: on success the app goes back to the main screen, as the
 * cabinet's other exits do; otherwise the server's message is shown.
 */
internal object UnBindCallback : (HttpResult2<Any>) -> Unit {
    override fun invoke(result: HttpResult2<Any>) {
        if (result.state == 1) {
            MainActivity.startAction()
        } else {
            ToastUtils.showToast(result.msg ?: "")
        }
    }
}

/*
 * Backs the withdrawal-account screen: it binds a payout account and requests a verification code
 * by posting JSON to the card service, then shows the server's message. It also builds the resend
 * countdown. The shared `time` field carries the remaining milliseconds from one countdown to the
 * next, so a countdown that is started again resumes where the last one stopped.
 */
package com.mitano.m2m.activity.redPacket.viewModal

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TreeMap

class WithdrawalAccountVM : ViewModel() {

    /**
     * Remaining countdown in milliseconds. `onTick` overwrites it and `onFinish` restores 60000,
     * so `timer()` reads whatever the last countdown left behind.
     */
    var time = 60000

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
     */
    fun bindPFAccount(user_id: String, pf_num: String, pf_name: String, mobile: String, code: String) {
        viewModelScope.launch {
            // A TreeMap keeps its keys sorted, so Jackson writes the JSON fields in alphabetical
            // key order rather than insertion order.
            val map: MutableMap<String, Any> = TreeMap()
            // `toInt()` throws NumberFormatException for a non-numeric id, for example "12a", and
            // this happens before any request is sent.
            map["user_id"] = user_id.toInt()
            map["pf_num"] = pf_num
            map["pf_name"] = pf_name
            map["mobile"] = mobile
            map["code"] = code
            val objectMapper = ObjectMapper()
            val jsonValue = objectMapper.writeValueAsString(map)
            val requestBody = jsonValue.toRequestBody()
            val response = (ApiServiceManager.getSharedInstance().cardService.bindPFAccount(
                requestBody
            )).convertOf()
            // Only a null converted response dismisses the wait dialog here. The toast below still
            // receives `response?.msg`, which is null in that case.
            if (response == null) { WaitDialog.dismiss() }
            ToastUtils.showLongToast(response?.msg)
        }
    }

    /**
     * Sends a body holding only the mobile number, through the same JSON and TreeMap path as
     * `bindPFAccount`.
     */
    fun sendCode(mobile: String) {
        viewModelScope.launch {
            val map: MutableMap<String, Any> = TreeMap()
            map["mobile"] = mobile
            val objectMapper = ObjectMapper()
            val jsonValue = objectMapper.writeValueAsString(map)
            val requestBody = jsonValue.toRequestBody()
            val response = (ApiServiceManager.getSharedInstance().cardService.sendCode(
                requestBody
            )).convertOf()
            if (response == null) { WaitDialog.dismiss() }
            ToastUtils.showLongToast(response?.msg)
        }
    }

    /**
     * Returns the timer without starting it, so the caller must call `start()`. Its length comes
     * from `time`, so after an interrupted run that stopped at 45000 ms, a new timer runs for 45 s
     * instead of 60.
     */
    fun timer(textView: TextView): CountDownTimer{
        return object : CountDownTimer(time.toLong(), 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(l: Long) {
                time = l.toInt()
                // Integer division drops the fraction, so l = 45999 shows 45.
                textView.text = "${l / 1000}S重新获取"
            }

            /**
             * Resets the shared duration and makes the view tappable again, which allows the next
             * code request to start a full 60 s countdown.
             */
            override fun onFinish() {
                time = 60000
                textView.isEnabled = true
                textView.setTextColor(Color.parseColor("#FF8D0A"))
                textView.text = "获取验证码"
            }
        }
    }
}

/*
 * Sends the ICCID as a one-field JSON body to the card service's notInPrompt call, suspending
 * until it completes.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TreeMap

class CancelTipRequest(private val iccid: String) {
    suspend fun send(){
        // A TreeMap keeps keys sorted, so the JSON field order is fixed; with one key the body is
        // just the iccid field.
        val navigation: MutableMap<String, String> = TreeMap()
        navigation["iccid"] = iccid
        val objectMapper = ObjectMapper()
        val info: String = objectMapper.writeValueAsString(navigation)
        // toRequestBody with no media type argument builds a body that has no content type.
        val body: RequestBody = info.toRequestBody()
        val resQr = ApiServiceManager.getSharedInstance()
            .cardService
            .notInPrompt(body)
            .convertOf()

    }

}

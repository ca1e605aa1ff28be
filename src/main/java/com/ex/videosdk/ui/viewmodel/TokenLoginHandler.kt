/*
 * Stores a newly received token in the shared EventHub, then asks the view model to load the SDK
 * config with that token.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.TokenBean
import app.context.EventHub

internal class TokenLoginHandler(private val vm: HomeVideoViewModel) : Function1<TokenBean, Unit> {
    override fun invoke(result: TokenBean) {
        EventHub.getInstance().token.value = result.token
        vm.getSDKConfig(EventHub.getInstance().token.value ?: "")
    }
}

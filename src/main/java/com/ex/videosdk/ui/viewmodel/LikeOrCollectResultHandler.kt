/*
 * Applies the server's like or collect result to the view model by storing the new state in isLike
 * and bumping a change counter, so observers receive a fresh event.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.SetLikeOrCollectBean

internal class LikeOrCollectResultHandler(private val actionType: String, private val vm: HomeVideoViewModel) : Function1<SetLikeOrCollectBean, Unit> {
    // Action types "1" and "4" bump the like change counter, "2" the collect change counter
    override fun invoke(data: SetLikeOrCollectBean) {
        // Any other action type leaves the view model unchanged.
        when (actionType) {
            "1" -> {
                vm.isLike = data.is_like == 1
                // A null counter starts at 1, so the first event reads 1 and the next reads 2.
                vm.liveDataSetLikeChangeEvent.value = (vm.liveDataSetLikeChangeEvent.value?.plus(1) ?: 1)
            }
            "2" -> {
                // For collect actions, isLike takes the favorites flag rather than the like flag.
                vm.isLike = data.is_favorites == 1
                vm.liveDataSetCollectChangeEvent.value = (vm.liveDataSetCollectChangeEvent.value?.plus(1) ?: 1)
            }
            "4" -> {
                vm.isLike = data.is_like == 1
                vm.liveDataSetLikeChangeEvent.value = (vm.liveDataSetLikeChangeEvent.value?.plus(1) ?: 1)
            }
        }
    }
}

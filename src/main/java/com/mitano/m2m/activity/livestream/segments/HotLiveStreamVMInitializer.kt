/*
 * Hands out HotLiveStreamVM through the map in AppViewModels, so callers share one instance while
 * it stays in the map. On first use, the instance is built by reflection through its no-argument
 * constructor and stored before it is returned.
 */
package com.mitano.m2m.activity.livestream.segments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.mitano.m2m.activity.livestream.viewmodel.HotLiveStreamVM
import com.mitano.m2m.utils.ext.provider.AppViewModels

object HotLiveStreamVMInitializer : (CreationExtras) -> ViewModel {

    // Reuses the HotLiveStreamVM cached in AppViewModels, creating and caching one if absent.
    override fun invoke(extras: CreationExtras): ViewModel {
        val model = AppViewModels.viewModels[HotLiveStreamVM::class.java]
            ?: HotLiveStreamVM::class.java.newInstance()
        AppViewModels.viewModels[HotLiveStreamVM::class.java] = model
        return model as HotLiveStreamVM
    }

}

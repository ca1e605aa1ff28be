/*
 * Makes LivestreamRoomVM a shared instance: the first call creates it and caches it in
 * AppViewModels.viewModels, and later calls return that cached model.
 */
package com.mitano.m2m.activity.livestream

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.mitano.m2m.activity.livestream.viewmodel.LivestreamRoomVM
import com.mitano.m2m.utils.ext.provider.AppViewModels

object LivestreamRoomVmInitializer : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel {
        // Reflective creation needs a no-argument constructor; the extras are unused.
        val model = AppViewModels.viewModels[LivestreamRoomVM::class.java]
            ?: LivestreamRoomVM::class.java.newInstance()
        AppViewModels.viewModels[LivestreamRoomVM::class.java] = model
        return model as LivestreamRoomVM
    }
}

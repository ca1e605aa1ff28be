/*
 * Supplies LivestreamVM through the shared AppViewModels map, so every call returns the same
 * instance and ignores the creation extras.
 */
package com.mitano.m2m.activity.livestream

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.mitano.m2m.activity.livestream.viewmodel.LivestreamVM
import com.mitano.m2m.utils.ext.provider.AppViewModels

object LivestreamVMInitializer : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel {
        val models = AppViewModels
        // reuse the cached instance, else create one and cache it
        val model = models.viewModels[LivestreamVM::class.java]
            ?: LivestreamVM::class.java.newInstance()
        models.viewModels[LivestreamVM::class.java] = model
        return model as LivestreamVM
    }
}

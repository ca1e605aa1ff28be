/*
 * Supplies BondAnchorLivestreamVM from the map in AppViewModels keyed by class, so every
 * invocation returns the same instance.
 */
package com.mitano.m2m.activity.livestream.segments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.mitano.m2m.activity.livestream.viewmodel.BondAnchorLivestreamVM
import com.mitano.m2m.utils.ext.provider.AppViewModels

object BondAnchorLivestreamVMInitializer : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel {
        // Reuse the shared instance if one exists, otherwise create and register it
        val viewModels = AppViewModels.viewModels
        // The instance is built reflectively, which needs a public no-argument constructor.
        val model = viewModels[BondAnchorLivestreamVM::class.java]
            ?: BondAnchorLivestreamVM::class.java.newInstance()
        viewModels[BondAnchorLivestreamVM::class.java] = model
        return model as BondAnchorLivestreamVM
    }
}

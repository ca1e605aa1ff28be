/*
 * Gives a CreationExtras extension that returns the one BondAnchorLivestreamVM stored in
 * AppViewModels.viewModels.
 */
package com.mitano.m2m.activity.livestream.segments

import androidx.lifecycle.viewmodel.CreationExtras

import com.mitano.m2m.activity.livestream.viewmodel.BondAnchorLivestreamVM
import com.mitano.m2m.utils.ext.provider.AppViewModels

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_MEMBER")
val BondAnchorLivestreamViewModelInitializer =
    fun  CreationExtras.(): BondAnchorLivestreamVM {
        // The first call creates it through the no-argument constructor, and later calls reuse
        // that instance.
        return AppViewModels.viewModels.getOrPut(BondAnchorLivestreamVM::class.java) { BondAnchorLivestreamVM::class.java.newInstance() } as BondAnchorLivestreamVM
    }

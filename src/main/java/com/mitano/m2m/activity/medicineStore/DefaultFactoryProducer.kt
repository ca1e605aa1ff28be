/*
 * Supplies a ViewModel factory on demand: each call returns the given activity's default
 * ViewModelProvider.Factory, read when called, not when constructed.
 */
package com.mitano.m2m.activity.medicineStore

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DefaultFactoryProducer(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

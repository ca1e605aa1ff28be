/*
 * Each call returns the given activity's ViewModelStore, read when called, so the view models it
 * backs are kept in that activity's store.
 */
package com.mitano.m2m.activity.medicineStore

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StoreProducer(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

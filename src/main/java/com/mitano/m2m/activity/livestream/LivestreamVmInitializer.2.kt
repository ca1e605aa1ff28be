package com.mitano.m2m.activity.livestream

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.mitano.m2m.activity.livestream.viewmodel.LivestreamVM
import com.mitano.m2m.utils.ext.provider.AppViewModels

/**
 * VM的初始化实现
 */
val livestreamVmInitializer: CreationExtras.() -> ViewModel = { AppViewModels.viewModels.getOrPut(LivestreamVM::class.java) { LivestreamVM::class.java.newInstance() } }

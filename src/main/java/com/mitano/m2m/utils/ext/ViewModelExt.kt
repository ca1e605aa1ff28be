/*
 * Extension functions that fetch a ViewModel of type VM from an owner's ViewModelStore, either
 * with the default factory or with a factory that shares one instance per class across owners
 * through the AppViewModels map. The shared path builds an initializer that looks the class up in
 * that map, creates the instance reflectively if it is absent, stores it and registers
 * forgetWhenCleared. ViewModelProvider only calls that initializer when the owner's store lacks
 * VM, so afterwards each owner keeps returning its own cached instance. parentViewModel resolves
 * against the hosting activity, so sibling fragments get the same instance.
 */
package com.mitano.m2m.utils.ext

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.mitano.m2m.utils.ext.provider.AppViewModels

/**
 * A null factory falls back to the owner's default factory; either way the store returns an
 * existing VM for the class key before any factory is consulted.
 */
inline fun <reified VM : ViewModel> ViewModelStoreOwner.viewModel(factory: ViewModelProvider.Factory?): VM {
    return if (factory == null) {
        ViewModelProvider(this)[VM::class.java]
    } else {
        ViewModelProvider(this, factory)[VM::class.java]
    }
}

// Factory that reuses the instance kept in AppViewModels, creating and storing one if absent.
inline fun <reified VM : ViewModel>  globalFactory(): ViewModelProvider.Factory {
    return InitializerViewModelFactoryBuilder().apply {
        addInitializer(VM::class) {
            // newInstance needs a public no-argument constructor and throws otherwise; a cached
            // instance of the class is returned unchanged.
            val viewModel = AppViewModels.viewModels[VM::class.java] as VM? ?: VM::class.java.newInstance()
            AppViewModels.viewModels[VM::class.java] = viewModel
            // Runs for every owner that creates through this path, so a reused instance collects
            // one closeable per such owner.
            forgetWhenCleared(VM::class.java, viewModel)
            viewModel
        }
    }.build()
}

/**
 * With isGlobal false the activity's own store and default factory are used, so nothing is shared
 * through AppViewModels.
 */
inline fun <reified VM : ViewModel> androidx.appcompat.app.AppCompatActivity.viewModel(isGlobal: Boolean = false): VM {
    return if (isGlobal){
        val factory =  InitializerViewModelFactoryBuilder().apply {
            addInitializer(VM::class) {
                val viewModel = AppViewModels.viewModels[VM::class.java] as VM? ?: VM::class.java.newInstance()
                AppViewModels.viewModels[VM::class.java] = viewModel
                forgetWhenCleared(VM::class.java, viewModel)
                viewModel
            }
        }.build()
        if (factory == null) {
            ViewModelProvider(this)[VM::class.java]
        } else {
            ViewModelProvider(this, factory)[VM::class.java]
        }
    }else {
        ViewModelProvider(this)[VM::class.java]
    }
}

inline fun <reified VM : ViewModel> androidx.fragment.app.Fragment.viewModel(isGlobal: Boolean = false): VM {
    return if (isGlobal){
        val factory =  InitializerViewModelFactoryBuilder().apply {
            addInitializer(VM::class) {
                val viewModel = AppViewModels.viewModels[VM::class.java] as VM? ?: VM::class.java.newInstance()
                AppViewModels.viewModels[VM::class.java] = viewModel
                forgetWhenCleared(VM::class.java, viewModel)
                viewModel
            }
        }.build()
        if (factory == null) {
            ViewModelProvider(this)[VM::class.java]
        } else {
            ViewModelProvider(this, factory)[VM::class.java]
        }
    }else {
        ViewModelProvider(this)[VM::class.java]
    }
}
inline fun <reified VM : ViewModel> androidx.fragment.app.Fragment.parentViewModel(isGlobal: Boolean = false): VM {
    return if (isGlobal) {
        // requireActivity throws if the fragment is not attached, so this must run after
        // attachment.
        val activity: FragmentActivity = this.requireActivity()
        val factory =  InitializerViewModelFactoryBuilder().apply {
            addInitializer(VM::class) {
                val viewModel = AppViewModels.viewModels[VM::class.java] as VM? ?: VM::class.java.newInstance()
                AppViewModels.viewModels[VM::class.java] = viewModel
                forgetWhenCleared(VM::class.java, viewModel)
                viewModel
            }
        }.build()
        if (factory == null) {
            ViewModelProvider(activity)[VM::class.java]
        } else {
            ViewModelProvider(activity, factory)[VM::class.java]
        }
    }else {
        val activity: FragmentActivity = this.requireActivity()
        ViewModelProvider(activity)[VM::class.java]
    }
}

// Drops the shared instance from AppViewModels once an owner's store clears it, so the next owner
// builds a fresh one instead of getting one whose viewModelScope is cancelled.
@PublishedApi
internal fun <VM : ViewModel> forgetWhenCleared(key: Class<VM>, viewModel: VM) {
    viewModel.addCloseable {
        // The identity check stops a stale instance's closeable from removing a newer instance
        // stored under the same class.
        if (AppViewModels.viewModels[key] === viewModel) {
            AppViewModels.viewModels.remove(key)
        }
    }
}

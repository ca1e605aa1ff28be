/*
 * Keeps one ViewModel per class in a process-wide map, creating it by reflection the first time
 * get is asked for that class and returning the stored instance afterwards.
 */
package com.mitano.m2m.utils.ext.provider

import androidx.lifecycle.ViewModel

object AppViewModels {
    val viewModels = HashMap<Class<out ViewModel>, ViewModel>()

    // Function to get or create a ViewModel
    @Throws(IllegalAccessException::class, InstantiationException::class)
    inline operator fun <reified T : ViewModel> get(modelClass: Class<out T>): T {

        var viewModel = viewModels[modelClass]
        if (viewModel == null) {
            // newInstance needs a public no-argument constructor; the declared exceptions come
            // from this call.
            viewModel = modelClass.newInstance()
        }
        viewModel.let {
            viewModels.put(modelClass, viewModel!!)
        }
        return viewModel as T

    }
}

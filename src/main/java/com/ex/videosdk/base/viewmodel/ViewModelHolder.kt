package com.ex.videosdk.base.viewmodel

import app.livedata.ApiService

/** Asks the screen that owns the ViewModel to show (with a message) or hide its loading dialog. */
class ViewModelHolder {
    val showDialog: ApiService<String> by lazy { ApiService() }
    val dismissDialog: ApiService<Boolean> by lazy { ApiService() }
}

package com.ex.videosdk.base.viewmodel

import app.livedata.ApiService

/**
 * Api_Service provider
 */
object   CacheRepositoryProvider : Function0<ApiService<Any>> by {ApiService()}

/*
 * Sets up the application-wide state: in onCreate it publishes itself and a new view model store
 * through companion fields, installs the SDK application listener, and fetches the shared event
 * and app view models. These come from the listener's provider, or else from a provider built on
 * this store. It then registers the default SmartRefreshLayout header and footer creators and the
 * global LoadSir page config. The companion fields are lateinit, so reading them before onCreate
 * throws.
 */
package com.ex.videosdk.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import app.context.AppViewModelProviders
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.ex.videosdk.ui.viewmodel.EventViewModel
import loadsir.LoadSirConfig
import loadsir.LoadSirManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.EmptyCallback
import unnamed.ErrorCallback
import unnamed.LoadingView2

abstract class BCApplication: Application(), ViewModelStoreOwner {


    /**
     * Factory cache, created on first read of appFactory and reused afterwards.
     */
    private var mFactory: ViewModelProvider.Factory? = null

    /**
     * Reads the companion store, so any access before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    val appFactory: ViewModelProvider.Factory
        get() {
            if (mFactory == null) {
                // Casts the companion instance, so this needs onCreate to have set instance first.
                mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(instance as Application)
            }
            return mFactory!!
        }

    val appViewModelProvider: ViewModelProvider
        get() {
            val provider = BCVideoSDK.instance.applicationListener?.appViewModelProvider
            // Falls back to a provider on this application's own store when there is no listener
            // or its provider is null.
            return provider ?: ViewModelProvider(this, appFactory)
        }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded during startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Both assignments must come before appViewModelProvider is read, because the fallback
        // path uses instance and the store.
        instance = this
        mAppViewModelStore = ViewModelStore()
        // The listener is set first so the provider lookup below can use it.
        BCVideoSDK.instance.setApplicationListener(AppViewModelProviders())
        val provider = appViewModelProvider
        eventViewModelInstance = provider.get(
            EventViewModel::class.java
        )

        appViewModelInstance = provider.get(
            AppViewModel::class.java
        )
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, _: RefreshLayout ->
            //开始设置全局的Header构建器
            val header = ClassicsHeader(context)
            // Hides the last-refresh time text in the default header.
            header.setEnableLastTime(false)
            header
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator{ context: Context, _: RefreshLayout ->
            //指定为经典Footer
            ClassicsFooter(
                context
            )
        }

        val loadSirConfig = LoadSirConfig()
        loadSirConfig.callbacks.add(LoadingView2())
        loadSirConfig.callbacks.add(ErrorCallback())

        loadSirConfig.callbacks.add(EmptyCallback())
        // The loading page is the one shown by default.
        loadSirConfig.defaultPage = LoadingView2::class.java

        LoadSirManager.getInstance().config = loadSirConfig
    }


    companion object{

        lateinit var eventViewModelInstance: EventViewModel

        lateinit var appViewModelInstance: AppViewModel

        lateinit var instance: Context

        lateinit var mAppViewModelStore: ViewModelStore
    }
}

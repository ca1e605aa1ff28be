/*
 * onCreate finds VB and VM by reflection from the subclass's type arguments, so a subclass must
 * name both as concrete classes. It then wires the ViewModel's loading signals to the abstract
 * showLoading and dismissLoading before the subclass's setup steps run.
 */
package com.ex.videosdk.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.base.bindingClassOf
import com.ex.videosdk.base.viewmodel.BaseViewModel

/**
 * An SDK screen: inflates the binding VB, creates the ViewModel VM, then runs initView,
 * createObserver and initClick; the ViewModel's loading requests show and hide its loading.
 */
abstract class BaseVmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var viewBinding: VB
    lateinit var mViewModel: VM

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun createObserver()
    abstract fun initClick()
    abstract fun showLoading(message: String = "请求网络中...")
    abstract fun dismissLoading()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vbClass = bindingClassOf(javaClass, BaseVmActivity::class.java, 0)
        // inflate is a static method of the binding class, hence the null receiver. The cast to VB
        // is unchecked.
        viewBinding = vbClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(viewBinding.root)
        // The provider is scoped to this activity, so the same VM comes back after a configuration
        // change.
        mViewModel = ViewModelProvider(this)[bindingClassOf(javaClass, BaseVmActivity::class.java, 1) as Class<VM>]
        // These observers are registered before initView, so loading requested while the view is
        // being set up is shown.
        mViewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
        initClick()
    }
}

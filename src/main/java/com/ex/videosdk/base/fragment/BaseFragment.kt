package com.ex.videosdk.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.base.bindingClassOf
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.databinding.DialogLoadingBinding
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import loadsir.LoadSirHelper

/**
 * An SDK page: inflates the binding VB, creates the ViewModel VM, runs initView, createObserver and
 * initData when the view exists, and lazyLoadData the first time the page is resumed (shown).
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var viewBinding: VB
    lateinit var mViewModel: VM
    lateinit var mActivity: AppCompatActivity

    /** The page states (loading, empty, error) of the page's list, when it attaches them. */
    lateinit var loadsir: LoadSirHelper

    private var isFirst = true

    open fun initView(savedInstanceState: Bundle?) {}
    abstract fun createObserver()
    abstract fun lazyLoadData()

    open fun isNavigation(): Boolean = false
    open fun initData() {}
    /** The page's loading popup (shown by showLoading, hidden by dismissLoading). */
    val loadingDialog: CenterPopupViewEx by lazy {
        val popup = CenterPopupViewEx(mActivity, DialogLoadingBinding.inflate(layoutInflater).root)
        XPopup.Builder(mActivity).isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(popup)
        popup
    }

    open fun showLoading(message: String = "请求网络中...") {
        loadingDialog.show()
    }

    open fun dismissLoading() {
        loadingDialog.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val vbClass = bindingClassOf(javaClass, BaseFragment::class.java, 0)
        viewBinding = vbClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        return viewBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        // A page of a screen's own navigation (isNavigation) shares the screen's ViewModel; any other page has its own.
        val owner: ViewModelStoreOwner = if (isNavigation()) requireActivity() else this
        mViewModel = ViewModelProvider(owner)[bindingClassOf(javaClass, BaseFragment::class.java, 1) as Class<VM>]
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}

/*
 * Base activity for screens whose layout holds a SmartRefreshLayout with id refresh_base. After
 * the base initView runs, pull-to-refresh calls initData(true) and load-more calls
 * initData(false).
 */
package com.ex.videosdk.base.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.R
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseRefreshRecyclerActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB, VM>() {


    abstract fun initData(isRefresh: Boolean = true)
    open fun initAdapter() {
        // If the layout lacks refresh_base, the lookup returns null and the listener setup below
        // throws.
        val refresh = findViewById<SmartRefreshLayout>(R.id.refresh_base)
        refresh.setOnLoadMoreListener { initData(false) }
        refresh.setOnRefreshListener {
            initData(true)
        }

    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initAdapter()

    }

}

/*
 * Lists guidance entries and opens the tapped entry's link in WebActivity. loadData shows a wait
 * dialog and asks GuidanceVM for the data; the guidanceData observer calls WaitDialog.dismiss and
 * replaces the adapter rows with the emitted list. Child clicks reach onItemChildClick, which
 * reacts only to the R.id.ll_item child.
 */
package com.mitano.m2m.activity.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.activity.home.viewModel.GuidanceVM
import com.mitano.m2m.adapter.GuidanceAdapter
import com.mitano.m2m.databinding.ActivityGuidanceBinding
import com.mitano.m2m.net.data.GuidanceData
import com.mitano.m2m.utils.MWaitDialog
import com.kongzue.dialogx.dialogs.WaitDialog

@Route(path = "/app/Guidance")
class GuidanceActivity : BaseActivityKt(), BaseQuickAdapter.OnItemChildClickListener{
    companion object {
        fun startAction(){
            ARouter.getInstance().build("/app/Guidance").navigation()
        }

    }

    lateinit var guidanceAdapter: GuidanceAdapter
    /**
     * Lazy, so the layout is inflated on first access, whether that is setContentView in onCreate
     * or an earlier use.
     */
    val binding: ActivityGuidanceBinding by lazy { ActivityGuidanceBinding.inflate(layoutInflater) }
    /**
     * Also lazy; the view model is fetched on first use, scoped to this activity so it outlives
     * configuration changes.
     */
    private val viewModel: GuidanceVM by lazy { ViewModelProvider(this)[GuidanceVM::class.java] }

    override fun addObserver() {
        viewModel.guidanceData.observe(this){
            WaitDialog.dismiss()
            // Clearing before adding replaces the rows, so a reload does not duplicate entries.
            guidanceAdapter.data.clear()
            guidanceAdapter.addData(it)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        // lateinit and set only here, so initViews must run before the observer or click handler
        // touches the adapter.
        guidanceAdapter = GuidanceAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        guidanceAdapter.setOnItemChildClickListener(this)

        binding.recyclerView.adapter = guidanceAdapter
        val empty = View.inflate(this, R.layout.empty, null)
        // The empty layout is shown while the adapter holds no rows, for example before the first
        // emission.
        guidanceAdapter.setEmptyView(empty)
    }

    override fun loadData() {
        MWaitDialog.show(this,"")
        viewModel.getData()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Only taps on the R.id.ll_item child open a page; other child clicks are ignored.
        if (view?.id == R.id.ll_item){
            // The cast assumes every row is a GuidanceData.RowsBean; its link is handed to
            // WebActivity unchanged.
            val item = adapter?.data?.get(position) as GuidanceData.RowsBean
            WebActivity.start(item.link,"")
        }
    }

}

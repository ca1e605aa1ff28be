/*
 * Shows the signed-in user's card log as a list and lets the user open, delete or copy each entry.
 * loadData asks LookUpVM for the log by user id, and the iccidDataList observer replaces the whole
 * adapter contents with each emitted list. onItemChildClick routes taps by the clicked child's
 * view id: the row root loads that card, the delete text removes the row after a confirmation
 * dialog, and the copy text copies its ICCID. onResume puts ApiServiceManager's shared
 * cardServerIndex back from 1 to 0 each time the screen comes to the front.
 */
package com.mitano.m2m.activity.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.home.viewModel.LookUpVM
import com.mitano.m2m.adapter.CardLogCatAdapter
import com.mitano.m2m.databinding.ActivityCardLogCatBinding
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HomeICCIDData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.SPUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo

@Route(path = "/app/CardLogCat")
class CardLogCatActivity : BaseActivityKt() ,BaseQuickAdapter.OnItemChildClickListener{
    companion object {
        fun startAction(){
            ARouter.getInstance().build("/app/CardLogCat").navigation()
        }

    }

    lateinit var binding: ActivityCardLogCatBinding
    /**
     * Both lateinit fields are set only in initViews, and addObserver and the click handler read
     * them, so initViews must run before either or the access throws.
     */
    private lateinit var viewModel: LookUpVM
    private lateinit var deviceAdapter: CardLogCatAdapter

    override fun addObserver() {
        viewModel.iccidDataList.observe(this) {
            // Clearing before adding makes each emission replace the rows instead of appending, so
            // a repeated load never duplicates entries.
            deviceAdapter.data.clear()
            deviceAdapter.addData(it)
        }
    }

    /**
     * Shows a wait dialog, then asks the view model to load the card with this ICCID; callers pass
     * only non-null ICCIDs.
     */
    private fun getCard(iccid:String){
        MWaitDialog.show(this,"加载中")
        viewModel.getCardLaunch(iccid)
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this)[LookUpVM::class.java]
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        // The home ICCID is read from SPUtils once, here, and handed to the adapter.
        deviceAdapter = CardLogCatAdapter(SPUtils.getHomeIccid())
        deviceAdapter.setOnItemChildClickListener(this)
        binding.recyclerView.adapter = deviceAdapter
        val empty = View.inflate(this, R.layout.empty, null)
        deviceAdapter.setEmptyView(empty)
    }

    override fun loadData() {
        // Nothing is requested when no user is stored or the user's id is null, so the list then
        // shows the empty view.
        Global.userdata?.let { user ->
            user.id?.let { viewModel.loadCardLog(it) }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCardLogCatBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A view matches at most one of the three id checks, and each needs a non-null adapter;
        // the casts assume every row is a HomeICCIDData.
        if (view?.id == R.id.item_root && adapter != null){
            val item =adapter.data[position] as HomeICCIDData
            item.iccid?.let { getCard(it) }
        }
        if (view?.id == R.id.text_del && adapter != null){
            MessageDialog.build()
                .setTitle("确定删除该物联网卡？")
                .setMessage("")
                .setOkTextInfo(TextInfo().apply {
                    fontColor = Color.parseColor("#FF8D0A")
                })
                .setOkButton("确定") { dialog, v ->
                    val item =adapter.data[position] as HomeICCIDData
                    // The delete request sends the row's id, not its ICCID, yet it is sent only
                    // when the ICCID is non-null.
                    item.iccid?.let {
                       viewModel.deleteICCID(item.id)

                    }
                    // The row is removed from the list immediately, whether or not a delete
                    // request was sent, and without waiting for its result.
                    adapter.remove(position)

                    // Returning false lets DialogX close the dialog after the button is handled.
                    false
                }
                .setCancelTextInfo(TextInfo().apply {
                    fontColor = Color.parseColor("#999999")
                })
                .setCancelButton("取消") { dialog, v ->

                    false
                }
                .setCancelable(false)
                .setOnBackPressedListener {
                    // 点击键盘返回事件的监听器
                    false
                }
                .show()


        }
        if (view?.id == R.id.text_copy && adapter != null) {
            val item = adapter.data[position] as HomeICCIDData
            BaseUtils.copy(item.iccid)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the value 1 is reset; any other index is left unchanged.
        if (ApiServiceManager.getSharedInstance().cardServerIndex == 1){
            ApiServiceManager.getSharedInstance().cardServerIndex = 0
        }
    }
}

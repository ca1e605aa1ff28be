/*
 * Shows a vertical list backed by MedicineRoilAdapter, opened through startAction's ARouter path
 * with no extras. initViews sets up the toolbar and status bar, attaches the adapter, and gives it
 * an empty-message view as its state view. The adapter starts with no items, so that empty view is
 * what appears until items are supplied.
 */
package com.mitano.m2m.activity.medicineStore

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.adapter.MedicineRoilAdapter
import com.mitano.m2m.databinding.ActivityMedicineStoreRoilBinding

/**
 * 智能药柜 卷纸
 */
@Route(path = "/app/MedicineStoreRoil")
class MedicineStoreRoilActivity : BaseActivityKt() {

    companion object{
        fun startAction() {
            ARouter.getInstance().build("/app/MedicineStoreRoil").navigation()

        }
    }

    val binding: ActivityMedicineStoreRoilBinding by lazy {
        ActivityMedicineStoreRoilBinding.inflate(layoutInflater)
    }

    /**
     * Created with no items, so the state view set in initViews is displayed from the start.
     */
    val medicineRoilAdapter: MedicineRoilAdapter = MedicineRoilAdapter()

    override fun addObserver() {
    }

    override fun initViews() {
        initImmersionBar(binding.tbView, true, R.color.tran_6)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = medicineRoilAdapter
        // Inflated with no parent, so it has no layout params until the adapter places it in the
        // RecyclerView.
        val no_data_view: View = View.inflate(this, R.layout.default_view_empty_message, null)
        medicineRoilAdapter.isStateViewEnable = true
        medicineRoilAdapter.stateView = no_data_view
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches the lazily inflated layout whose toolbar and RecyclerView initViews configures.
        setContentView(binding.root)
    }

}

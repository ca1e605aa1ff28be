/*
 * Lists the medicine managers linked to one device, identified by the imei that ARouter injects
 * from the route extras. Callers open the screen through startAction, which puts imei under the
 * same key the injector reads. loadData asks the view model for the list for that imei.
 * addObserver pushes each non-null list the view model publishes into the adapter. Tapping a row
 * opens the edit screen for that manager, and the button opens the invite screen, both with the
 * same imei.
 */
package com.mitano.m2m.activity.medicineStore

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.adapter.MedicineAdminAdapter
import com.mitano.m2m.databinding.ActivityMedicineStoreAdminBinding
import com.mitano.m2m.net.data.MedicineManager
import kotlin.jvm.JvmField

@Route(path = "/app/MedicineStoreAdmin")
class MedicineStoreAdminActivity : BaseActivityKt() {

    /**
     * Stays empty when the route carries no "imei" extra, so the list request and both follow-up
     * screens then receive an empty string.
     */
    @Autowired
    @JvmField
    var imei: String = ""

    val viewModel: MedicineVM by viewModels()

    val binding by lazy {
        ActivityMedicineStoreAdminBinding.inflate(layoutInflater)
    }

    val medicineAdminAdapter = MedicineAdminAdapter()


    companion object {

        // The path must match the @Route value above, or navigation will not find this activity.
        fun startAction(imei: String) {
            ARouter.getInstance().build("/app/MedicineStoreAdmin")
                .withString("imei", imei).navigation()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun addObserver() {

        viewModel.mangerList.observe(this) {

            // A null list is ignored, so the adapter keeps whatever rows it already shows.
            if (it != null) {
                medicineAdminAdapter.submitList(it)
            }
        }
    }

    override fun initViews() {
        initImmersionBar(binding.tbView, true, R.color.white)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this@MedicineStoreAdminActivity).apply {
                orientation = RecyclerView.VERTICAL
            }
        binding.recyclerView.adapter = medicineAdminAdapter

        binding.btn.setOnClickListener {

            MedicineStoreAdminInviteActivity.startAction(imei)
        }
        val emptyView = View.inflate(this, R.layout.layout_empty_medicine_admin, null)
        // The inflated empty layout is handed to the adapter as its state view, for display in
        // place of rows.
        medicineAdminAdapter.isStateViewEnable = true
        medicineAdminAdapter.stateView = emptyView
        // The safe cast makes a tap on any item that is not a MedicineManager do nothing.
        medicineAdminAdapter.setOnItemClickListener { baseAdapter, _, position ->
            val medicineManager =
                baseAdapter.getItem(position) as? MedicineManager ?: return@setOnItemClickListener

            MedicineStoreAdminEditActivity.startAction(medicineManager, imei)
        }

    }

    override fun loadData() {

        viewModel.sendGetMedicineMangerList(imei)
    }
}

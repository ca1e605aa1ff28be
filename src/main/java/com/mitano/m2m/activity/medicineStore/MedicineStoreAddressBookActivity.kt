/*
 * Shows the contact list of one device, identified by the imei the router passes in, and opens the
 * add/edit screen either for a new contact or for a tapped one. loadData asks the view model for
 * the device info. The devInfo observer copies that info's call-number data into linkManList, and
 * the linkManList observer submits it to the adapter. Both launch paths pass the whole current
 * list to the add/edit screen as JSON, along with a position and the imei.
 */
package com.mitano.m2m.activity.medicineStore

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.adapter.MedicineLinkManAdapter
import com.mitano.m2m.databinding.ActivityMedicineStoreAddressBookBinding
import com.mitano.m2m.net.data.MedicineDevInfo
import com.google.gson.Gson

@Route(path = "/app/MedicineStoreAddressBook")
class MedicineStoreAddressBookActivity: BaseActivityKt() {

    /**
     * Both observers share this view model: devInfo updates are written into linkManList, so
     * linkManList is the only source the adapter displays.
     */
    val viewModel: MedicineVM by viewModels()

    val binding by lazy { ActivityMedicineStoreAddressBookBinding.inflate(layoutInflater) }

    val medicineLinkManAdapter = MedicineLinkManAdapter()

    @JvmField
    @Autowired
    var imei = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun addObserver() {
        viewModel.linkManList.observe(this){
            it?.let {
                medicineLinkManAdapter.submitList(it)
            }
        }
        viewModel.devInfo.observe(this){
            it?.let {
                // A null call_number_data or a null data list yields a null value. The linkManList
                // observer skips null, so the adapter keeps its previous list.
                viewModel.linkManList.value = it.call_number_data?.data
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        initImmersionBar(binding.tbView,  true, R.color.md_white_1000)
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.adapter = medicineLinkManAdapter

        binding.btn.setOnClickListener {
            MedicineStoreAddressBookAddActivity.startAction(
                null,
                Gson().toJson(viewModel.linkManList.value ?: emptyList<MedicineDevInfo.CallNumberDataBean.DataBean>()),
                -1,
                imei
            )
        }
        // Empty-state view shown while no contacts are set
        val header = View.inflate(this, R.layout.item_medicine_link_man_add, null)
        header.findViewById<TextView>(R.id.tv_desc).text = "为你的设备设置常用联系人，\n所设置的联系人将自动同步至设备"
        medicineLinkManAdapter.isStateViewEnable = true
        medicineLinkManAdapter.stateView = header
        medicineLinkManAdapter.setOnItemClickListener { adapter, view, position ->
            val linkMan = adapter.getItem(position) as MedicineDevInfo.CallNumberDataBean.DataBean? ?: return@setOnItemClickListener
            val manList = viewModel.linkManList.value
            MedicineStoreAddressBookAddActivity.startAction(
                linkMan,
                Gson().toJson(manList),
                position,
                imei
            )
        }
    }

    override fun loadData() {
        viewModel.sendGetMedicineDevInfo(imei)
    }

    companion object {
        /**
         * Sends the imei under the same "imei" key that the injector reads back into the imei
         * field.
         */
        fun startAction(imei: String) {
            ARouter.getInstance()
                .build("/app/MedicineStoreAddressBook")
                .withString("imei", imei)
                .navigation()
        }
    }
}

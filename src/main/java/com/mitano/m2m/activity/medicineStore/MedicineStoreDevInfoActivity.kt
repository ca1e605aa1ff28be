/*
 * Shows a medicine cabinet's details. initViews fills the fields from the launch extras, and
 * loadData asks MedicineVM for the device info by IMEI. The devInfo observer then overwrites the
 * name and phone with the server's values where it has them. The copy button, the admin entry and
 * the unbind confirmation all act on the same imei.
 */
package com.mitano.m2m.activity.medicineStore

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.databinding.ActivityMedicineStoreDevInfoBinding
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * Device information of a medicine cabinet: name, ID and phone, entry to its administrators,
 * copy of the ID and unbinding.
 */
@Route(path = "/app/MedicineStoreDevInfo")
class MedicineStoreDevInfoActivity : BaseActivityKt() {

    /**
     * Nullable because startAction accepts a null name; Bundle.getString with a default keeps ""
     * for a missing or null value.
     */
    @JvmField
    @Autowired
    var name: String? = ""

    /**
     * Key of every call on this screen: the copy, the admin list, the device-info request.
     */
    @JvmField
    @Autowired
    var imei: String = ""

    @JvmField
    @Autowired
    var phone: String? = ""

    val viewModel: MedicineVM by viewModels()

    val binding by lazy { ActivityMedicineStoreDevInfoBinding.inflate(layoutInflater) }

    companion object {
        /**
         * Null arguments are passed through; the injector's getString defaults then leave the
         * fields at "".
         */
        fun startAction(name: String?, imei: String?, phone: String?) {
            ARouter.getInstance().build("/app/MedicineStoreDevInfo")
                .withString("name", name).withString("imei", imei).withString("phone", phone)
                .navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun addObserver() {
        // Without zhineng_data nothing changes; otherwise the server's nickname and mobile win,
        // and the launch values are used only when those are null.
        viewModel.devInfo.observe(this) {
            val device = it?.zhineng_data ?: return@observe
            binding.tvDevName.text = device.nickname ?: name
            binding.tvPhone.text = device.mobile ?: phone
        }
    }

    override fun initViews() {
        initImmersionBar(binding.tbView, true, R.color.md_white_1000)
        binding.tvDevName.text = name
        binding.tvDevID.text = imei
        binding.tvPhone.text = phone
        binding.ivCopy.setOnClickListener {
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The clip has an empty label; only the IMEI text is copied.
            cm.setPrimaryClip(ClipData.newPlainText("", imei))
            ToastUtils.showLongToast("已复制:$imei")
        }
        binding.llAdmin.setOnClickListener {
            MedicineStoreAdminActivity.startAction(imei)
        }
        // Unbinding runs only after the user confirms in the tip dialog; SendUnBindAction receives
        // this activity.
        binding.btn.setOnClickListener {
            CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
                .setCustomView(TipDialogBinder("确定解绑该设备吗？", SendUnBindAction(this)))
                .show()
        }
    }

    override fun loadData() {
        // The answer comes back through viewModel.devInfo and is handled in addObserver.
        viewModel.sendGetMedicineDevInfo(imei)
    }
}

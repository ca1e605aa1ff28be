/*
 * Lets the user enter or scan a device number, send it to the view model for lookup, and open one
 * of two follow-up screens depending on the answer. Each number that is not empty is kept in a
 * history list in the view model's iccidDataList, saved through SPUtils, and shown in a list below
 * the input. The list's first row is a SumData header holding the history count, so history entry
 * i sits at adapter position i + 1. Changes to the history go through recordImei or the delete
 * handler. The observer in addObserver then brings the adapter in line with the new list.
 */
package com.mitano.m2m.activity.medicineStore

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.ScanIccidActivity
import com.mitano.m2m.adapter.DeviceAdapter
import com.mitano.m2m.databinding.ActivityMedicineStoreBindingBinding
import com.mitano.m2m.databinding.DialogMedicineBinding
import com.mitano.m2m.net.data.DeviceListBean
import com.mitano.m2m.net.data.SumData
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.ToastUtils
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.permissionx.guolindev.PermissionX
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The route string must match the one built in startAction, or navigation finds no target.
 */
@Route(path = "/app/MedicineStoreBinding")
class MedicineStoreBindingActivity : BaseActivityKt(), BaseQuickAdapter.OnItemChildClickListener {

    companion object {
        fun startAction() {
            ARouter.getInstance()
                .build("/app/MedicineStoreBinding")
                .navigation()
        }
    }

    /**
     * Inflated on first access; onCreate reads it for setContentView, and the click and text
     * listeners reach views through it.
     */
    val binding: ActivityMedicineStoreBindingBinding by lazy {
        ActivityMedicineStoreBindingBinding.inflate(layoutInflater)
    }

    /**
     * Registered later in initViews; the scan button only launches it after the camera permission
     * is granted.
     */
    lateinit var barcodeLauncher: ActivityResultLauncher<ScanOptions>

    lateinit var deviceAdapter: DeviceAdapter

    val viewModel: MedicineVM by viewModels<MedicineVM>()

    override fun initViews() {
        initImmersionBar(binding.tbView)
        binding.btnConfirm.setOnClickListener {
            MWaitDialog.show()
            btnBind(binding.deviceNumber.text.toString().trim())
        }

        //1.设置布局管理器
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this@MedicineStoreBindingActivity).apply {
                orientation = RecyclerView.VERTICAL
            }
        //2.创建适配器
        deviceAdapter = DeviceAdapter(null)
        //3.设置适配器
        binding.recyclerView.adapter = deviceAdapter

        val emptyView: View = View.inflate(this, R.layout.empty_view, null)
        deviceAdapter.setEmptyView(emptyView)
        if (deviceAdapter.data.size > 0) {
            deviceAdapter.replaceData(ArrayList())
        }
        // Seeds the header row at position 0 with the current history size, or 0 when the list
        // value is null; the observer later replaces it in place with setData(0, ...).
        deviceAdapter.addData(SumData(viewModel.iccidDataList.value?.size ?: 0))
        deviceAdapter.setOnItemChildClickListener(this);
        binding.scan.setOnClickListener {
            val options = ScanOptions()
            options.captureActivity = ScanIccidActivity::class.java
            options.setBeepEnabled(false)
            options.setOrientationLocked(false)
            PermissionX.init(this).permissions(Manifest.permission.CAMERA)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "云联将向您获取‘摄像头’,获取后,扫一扫等功能才能正常使用",
                        "允许",
                        "拒绝"
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "请在设置中开启权限",
                        "立即设置",
                        "暂不"
                    )
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // Runs only when every requested permission is granted; on denial nothing
                        // happens after PermissionX's dialogs.
                        barcodeLauncher.launch(options)
                    }
                }
        }
        barcodeLauncher =
            registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
                if (result.contents == null) {
                    WaitDialog.dismiss()
                    val originalIntent = result.originalIntent
                    if (originalIntent == null) {
                        return@registerForActivityResult
                    }
                    // ScanOptions sets this extra when the camera could not be opened for lack of
                    // permission, so only that case shows a toast.
                    if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                        ToastUtils.show("缺少相机")
                    }

                } else {
                    btnBind(result.contents)
                }
            }
        binding.deviceNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear button is shown only while the field has text; the focus listener below
            // also hides it when the field loses focus.
            override fun afterTextChanged(s: Editable?) {
                if (s?.isEmpty() == true) {
                    binding.delete.visibility = View.GONE
                } else {
                    binding.delete.visibility = View.VISIBLE
                }
            }
        })
        binding.deviceNumber.setOnFocusChangeListener { v, hasFocus ->
            binding.delete.visibility = if (hasFocus && binding.deviceNumber.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
        }
        binding.delete.setOnClickListener {
            binding.deviceNumber.setText("")
        }
    }

    /**
     * IMEI号记录
     * @param imei
     */
    @SuppressLint("SimpleDateFormat")
    private fun recordImei(imei: String) {
        //从历史记录中找出相匹配的imei
        val iccidBeans = viewModel.iccidDataList.value ?: mutableListOf()
        // Matching is by exact imei string, so the same number with different spacing counts as a
        // new entry.
        val deviceListBean = iccidBeans.find { it.imei == imei }
        val format = SimpleDateFormat("MM-dd HH:mm").format(Date())
        if (deviceListBean == null) {
            //1.不存在则添加
            val iccidBean = DeviceListBean().also { it.imei = imei; it.time = format }
            Log.d(TAG, "recordImei: okhttp $iccidBean")
            // New numbers go to the front of the list, which the observer relies on when it
            // inserts it[0] at adapter position 1.
            iccidBeans.add(0, iccidBean)
        } else {
            //2.存在 时间修改为当前添加时间
            deviceListBean.time = format
        }
        // Assigns the same list object back to the LiveData so that observers are notified, and
        // then the list is saved.
        viewModel.iccidDataList.value = iccidBeans
        SPUtils.putMedicineStoreImei(iccidBeans)
    }

    override fun addObserver() {
        viewModel.iccidDataList.observe(this) {
            Log.d(TAG, "addObserver: $it")
            // Updates the header count first. For example, a history of 3 makes the header read 3.
            deviceAdapter.setData(0, SumData(it.size))
            if (deviceAdapter.data.size > 1) {
                // The adapter holds one header plus the history rows, so the list has grown
                // exactly when its size exceeds the adapter size minus 1. With a header and 3
                // rows, a list of 4 inserts the new front entry at position 1. If a number is
                // already present, only its time changes, the size stays the same and no row is
                // added.
                if (it.size > deviceAdapter.data.size - 1) {
                    deviceAdapter?.addData(1, it[0])
                }
            } else {
                // With only the header present, the whole history is added after it in one step.
                deviceAdapter?.addData(it)
            }
        }
        viewModel.showMsg.observe(this) {
            it?.let { showTip(it) }
        }
    }

    fun btnBind(imei: String) {
        //号码非空时才记录
        if (imei.isNotEmpty()) {
            recordImei(imei)
        }
        // The callback gets a Boolean from the view model: true opens
        // MedicineStoreBindingNextActivity and false opens MedicineStoreIndex, each given the same
        // imei.
        viewModel.sendGetMedicineCard(imei) {
            if (it) {
                MedicineStoreBindingNextActivity.startAction(imei)
            } else {
                MedicineStoreIndex.startAction(imei)
            }
        }
    }

    override fun loadData() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }


    /**
     * Shows a one-button warning dialog: the cancel button is hidden and the confirm button only
     * closes the dialog.
     */
    private fun showTip(msg: String) {
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_medicine) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val binding = DialogMedicineBinding.bind(v)
                    binding.ivIcon.setImageResource(R.drawable.examination_warning)
                    binding.tvTittle.text = msg
                    binding.content.text = "备注：如首次绑定出现该弹窗，请联系商家！"
                    binding.btnCancel.visibility = View.GONE
                    binding.btnSure.setBackgroundColor(resources.getColor(R.color.bg_despatch))
                    binding.btnSure.setTextColor(resources.getColor(R.color.white))
                    binding.btnSure.text = "确定"

                    binding.btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    binding.btnSure.setOnClickListener {
                        dialog.dismiss()
                    }


                }
            }).show()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id == R.id.img_delete) {
            // Position 0 is the header row, so it cannot be deleted.
            if (position == 0) {
                ToastUtils.show("请勿频繁操作")
                return
            }
            adapter!!.remove(position)
            //通过删除后的数据源更新
            val iccidBeans = viewModel.iccidDataList.value ?: mutableListOf()
            // Adapter position maps to list index position − 1. For example, deleting adapter row
            // 2 removes history index 1. The adapter and list then shrink by one each, so the
            // observer only updates the header.
            iccidBeans.removeAt(position - 1)
            viewModel.iccidDataList.value = iccidBeans
            SPUtils.putMedicineStoreImei(iccidBeans)
        }
        if (view?.id == R.id.btn_connect_blue) {
            // Uses the same position − 1 mapping. If the history value is null, the click is
            // ignored; otherwise the number is put in the field and bound again.
            val imei = viewModel.iccidDataList.value?.get(position - 1)?.imei ?: return
            binding.deviceNumber.setText(imei)
            btnBind(imei)
        }
    }
}

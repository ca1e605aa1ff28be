/*
 * Device lookup screen: the user types, scans or picks a device number from a history list, and
 * the lookup goes to LookUpVM. initViews creates the view model and adapter, and addObserver uses
 * both, so initViews must run first. addObserver also registers barcodeLauncher, which the scan
 * button needs later. The list always has a summary row at adapter position 0, and history entries
 * follow from position 1. Deleting a row updates the adapter, the view model's list and the saved
 * entries from SPUtils so that all three stay the same.
 */
package com.mitano.m2m.activity.home

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.ScanIccidActivity
import com.mitano.m2m.activity.home.viewModel.LookUpVM
import com.mitano.m2m.adapter.DeviceAdapter
import com.mitano.m2m.databinding.ActivityLookUpBinding
import com.mitano.m2m.net.data.DeviceListBean
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.ToastUtils
import com.google.android.material.textfield.TextInputEditText
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.permissionx.guolindev.PermissionX
import com.kongzue.dialogx.dialogs.WaitDialog

//设备查询界面
@Route(path = "/app/LookUp")
class LookUpActivity : BaseActivityKt(), View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    companion object {
        fun startAction() {
            // Navigates by the same route path that the @Route annotation declares.
            ARouter.getInstance().build("/app/LookUp").navigation()
        }
    }

    lateinit var binding: ActivityLookUpBinding
    private lateinit var viewModel: LookUpVM
    lateinit var deviceAdapter: DeviceAdapter
    lateinit var barcodeLauncher: ActivityResultLauncher<ScanOptions>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLookUpBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
    }

    @SuppressLint("SetTextI18n")
    override fun addObserver() {
        // The tip shows from day 25 through day 27 only: day 27 shows it, while days 24 and 28
        // hide it.
        val date: Int = BaseUtils.getDateDay()
        val isSatisfied = date >= 25 && date < 28
        //每月25日至27日显示设备提示
        if (isSatisfied) {
            binding.llDeviceTip.visibility = View.VISIBLE
        } else {
            binding.llDeviceTip.visibility = View.GONE
        }

        //监听设备号文本输入
        val deviceNumberView: TextInputEditText = binding.deviceNumber
        // Prefills the field with the first saved entry's imei, but only when at least one entry
        // is saved.
        if (SPUtils.getImei().size > 0) {
            val firstEntry: DeviceListBean = SPUtils.getImei()[0]
            deviceNumberView.setText(firstEntry.imei)
        }

        deviceNumberView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The clear button hides only when the text is empty; a null Editable leaves
                    // it visible.
                    binding.delete.visibility = if (s != null && s.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        )
        //输入框获取焦点失去焦点时要响应的事件, 仅限获取管理输入框的 delete
        deviceNumberView.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                binding.delete.visibility = if (hasFocus && binding.deviceNumber.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }

        // Clears any rows left in the adapter so that the summary row can be added as the only
        // first row.
        if (deviceAdapter.data.size > 0) {
            deviceAdapter.replaceData(ArrayList())
        }
        deviceAdapter.addData(viewModel.sumDataOrNew())

        // Refreshes row 0 with the summary, then brings the history rows up to date with the list.
        viewModel.imeiDataList.observe(this) { imeiDataList: List<DeviceListBean> ->
            deviceAdapter.setData(0, viewModel.sumDataOrNew())
            // When history rows already exist, only the newest entry is inserted, at position 1.
            // For example, with 4 adapter rows (summary plus 3 history) and 4 list entries,
            // list[0] is inserted; with only the summary row, the whole list is appended.
            if (deviceAdapter.data.size > 1) {
                if (imeiDataList.size > deviceAdapter.data.size - 1) {
                    deviceAdapter.addData(1, imeiDataList[0])
                }
            } else {
                deviceAdapter.addData(viewModel.imeiListOrEmpty())
            }
            // The list and the empty-state text are shown in turn, based on whether the history
            // list has entries.
            binding.recyclerView.visibility =
                if (viewModel.imeiListOrEmpty().size > 0) View.VISIBLE else View.GONE
            binding.tvEmpty.visibility = if (viewModel.imeiListOrEmpty().size > 0) View.GONE else View.VISIBLE
        }

        barcodeLauncher = registerForActivityResult(ScanContract()) { result ->
            if (result.contents == null) {
                WaitDialog.dismiss()
                val originalIntent = result.originalIntent
                if (originalIntent != null && originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                    ToastUtils.showLongToast("缺少相机")
                }
            } else {
                val scanContent = result.contents!!
                findDeviceOrICCID(scanContent)
            }
        }
    }

    /**
     * Shows a wait dialog first; the view model's requests are expected to close it.
     */
    private fun findDeviceOrICCID(param: String) {
        MWaitDialog.show(this, "加载中")
        // A non-empty value of 19 or more characters goes to the ICCID/IMEI check, and anything
        // shorter goes to checkUpLaunch. For example, 20 characters take the first path and 15
        // take the second.
        if (BaseUtils.notEmpty(param) && param.length >= 19) {
            //iccId
            viewModel.checkICCIDOrIMEILaunch(param)
        } else {
            viewModel.checkUpLaunch(param)
        }
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this)[LookUpVM::class.java]
        binding.tbView.setItemOnClickCallBack {
            // Toolbar back sets the same result code as the hardware back key in onKeyDown, while
            // the right-hand toolbar item finishes with no result.
            setResult(10011)
            finish()
        }

        binding.deviceNumber.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        binding.delete.setOnClickListener(this)
        binding.scan.setOnClickListener(this)
        binding.vDelClose.setOnClickListener(this)

        binding.tbView.setItemRightOnClickCallBack {
            finish()
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager

        // Starts with no data; rows are added in addObserver.
        deviceAdapter = DeviceAdapter(null)
        deviceAdapter.setOnItemChildClickListener(this)

        binding.recyclerView.adapter = deviceAdapter
        @SuppressLint("InflateParams") val rewardView = View.inflate(this, R.layout.common_empty_layout, null)
        deviceAdapter.setEmptyView(rewardView)
    }

    override fun loadData() {
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View?) {
        val id = view?.id
        if (id == binding.btnConfirm.id) {
            // Spaces are removed before lookup, so "8986 0012" is sent as "89860012".
            findDeviceOrICCID(binding.deviceNumber.text.toString().replace(" ", ""))
        }
        if (id == binding.delete.id) {
            binding.deviceNumber.setText("")
        }
        if (id == binding.scan.id) {
            // QR Code Scanning
            val options = ScanOptions()
            options.setCaptureActivity(ScanIccidActivity::class.java) // 自定义扫码界面
            options.setBeepEnabled(false) //是否开启扫描成功后声音
            options.setOrientationLocked(false) //是否锁定屏幕方向
            // The scanner opens only after the camera permission is fully granted. If it is
            // denied, PermissionX shows its explain and settings dialogs and nothing is launched.
            PermissionX.init(this).permissions(Manifest.permission.CAMERA)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList -> scope.showRequestReasonDialog(deniedList, "新讯将向您获取‘摄像头’,获取后,扫一扫等功能才能正常使用", "允许", "拒绝") }
                .onForwardToSettings { scope, deniedList -> scope.showForwardToSettingsDialog(deniedList, "请在设置中开启权限", "立即设置", "暂不") }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        barcodeLauncher.launch(options)
                    }
                }
        }
        if (id == binding.vDelClose.id) {
            if (binding.llDeviceTip.visibility == View.VISIBLE) {
                binding.llDeviceTip.visibility = View.GONE
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val id = view?.id
        if (id == R.id.delete) {
            // Row 0 is the summary row built from sumData, so history rows start at adapter
            // position 1. For that reason the history list is read at position - 1 below.
            if (position == 0) {
                ToastUtils.showLongToast("请勿频繁操作")
                return
            }
            // Removes the adapter row first, then removes the entry at the matching list index.
            // Deleting position 2, for example, removes list index 1.
            adapter!!.remove(position)
            val imeiList = viewModel.imeiListOrEmpty() as MutableList
            val imei =
                imeiList[position - 1].imei // 这里再移除集合里的元素保证listItem和list的一致
            viewModel.deleteIccidList(imei!!)
            imeiList.removeAt(position - 1)
            // Posting the list back triggers the observer in addObserver, which rewrites row 0
            // with the summary; the summary count is reduced here, and the list is then saved.
            viewModel.imeiDataList.value = imeiList
            viewModel.sumDataOrNew().sum--
            SPUtils.putImei(viewModel.imeiListOrEmpty())
        }
        if (id == R.id.status) {
            val imeiList = viewModel.imeiListOrEmpty()
            // Position 3, for example, reads list index 2, fills the field with it and starts a
            // lookup.
            val imei = imeiList[position - 1].imei.toString()
            binding.deviceNumber.setText(imei)
            findDeviceOrICCID(imei)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back-key event is handled; repeated events from a held key go to the
        // default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            setResult(10011)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}

/*
 * Edits a medicine cabinet's settings by IMEI. loadData fetches the device info into
 * MedicineVM.devInfo, and the observer shows the dial-out number and the timed-location text. Each
 * edit dialog sends one value through the view model and reloads when the server's answer is 1.
 * The device commands are sent with no reaction to their result. The device-info entry passes the
 * nickname and mobile of the last loaded info, or empty strings before any load.
 */
package com.mitano.m2m.activity.medicineStore

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.databinding.ActivityMedicineStoreSettingBinding
import com.mitano.m2m.databinding.DialogMedicineInputBinding
import com.mitano.m2m.databinding.DialogMedicineSosBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Settings of a medicine cabinet: phone book, administrators, device information, the dial-out
 * number, the SOS numbers, the timed location times and the device commands.
 */
@Route(path = "/app/MedicineStoreSetting")
class MedicineStoreSettingActivity : BaseActivityKt() {

    @JvmField
    @Autowired
    var imei: String = ""

    val viewModel: MedicineVM by viewModels()

    val binding by lazy { ActivityMedicineStoreSettingBinding.inflate(layoutInflater) }

    companion object {
        fun startAction(imei: String) {
            ARouter.getInstance().build("/app/MedicineStoreSetting")
                .withString("imei", imei).navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun addObserver() {
        viewModel.devInfo.observe(this) {
            // No call_data, or a number of 0 or less, shows as empty: 0 gives "", 5 gives "5".
            binding.tvCall.text = it?.call_data?.data?.takeIf { n -> n > 0 }?.toString() ?: ""
            // The timed-location times come back as one text, the same text the dialog then
            // prefills.
            binding.tvTimeUp.text = it?.gps_data?.name ?: ""
        }
    }

    override fun initViews() {
        initImmersionBar(binding.tbView, true, R.color.md_white_1000)
        binding.llAddressBook.setOnClickListener { MedicineStoreAddressBookActivity.startAction(imei) }
        binding.llAdmin.setOnClickListener { MedicineStoreAdminActivity.startAction(imei) }
        binding.llDevInfo.setOnClickListener {
            // Reads the current devInfo value rather than waiting, so a tap before the first load
            // sends empty name and phone.
            val device = viewModel.devInfo.value?.zhineng_data
            MedicineStoreDevInfoActivity.startAction(device?.nickname ?: "", imei, device?.mobile ?: "")
        }
        binding.llCall.setOnClickListener { showCallDialog() }
        binding.llSos.setOnClickListener { showSosDialog() }
        binding.llTimeUp.setOnClickListener { showTimeUpDialog() }
        // chongqi_type of each command: 1 locate now, 2 find the device, 3 restart, 4 factory reset.
        binding.llLocation.setOnClickListener { viewModel.sendEditMedicineOtherFun(imei, "1") {} }
        binding.llFindDev.setOnClickListener { viewModel.sendEditMedicineOtherFun(imei, "2") {} }
        binding.llRestart.setOnClickListener { viewModel.sendEditMedicineOtherFun(imei, "3") {} }
        binding.llResume.setOnClickListener { viewModel.sendEditMedicineOtherFun(imei, "4") {} }
    }

    override fun loadData() {
        viewModel.sendGetMedicineDevInfo(imei)
    }

    /**
     * Prefills the dialog with what the screen shows, so the user edits the last loaded number.
     */
    private fun showCallDialog() =
        showInputDialog("拨出电话", binding.tvCall.text, viewModel::sendEditMedicineCallPhone)

    /**
     * setUp turns the phone field into plain text, so a comma list of times can be typed.
     */
    private fun showTimeUpDialog() =
        showInputDialog("定时定位", binding.tvTimeUp.text, viewModel::sendEditMedicineTimeUp) { b ->
            b.content.text = "设备在这些时间上报位置，多个用逗号隔开"
            b.etPhone.inputType = InputType.TYPE_CLASS_TEXT
            b.etPhone.hint = "如 08:00,20:00"
        }

    /** An input dialog for one setting: 确定 sends the text and reloads the screen once the server took it. */
    private fun showInputDialog(
        title: String, current: CharSequence, send: (String, String, (Int) -> Unit) -> Unit,
        setUp: (DialogMedicineInputBinding) -> Unit = {}
    ) {
        // send receives the imei, the trimmed text and a callback given the server's Int state;
        // only 1 reloads, and any other state leaves the screen as it is.
        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_medicine_input) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val b = DialogMedicineInputBinding.bind(v)
                    b.tvTittle.text = title
                    // setUp runs before the text is put in, so its input type and hint apply to
                    // the prefilled field.
                    setUp(b)
                    b.etPhone.setText(current)
                    b.btnCancel.setOnClickListener { dialog.dismiss() }
                    b.btnSure.setOnClickListener {
                        send(imei, b.etPhone.text.toString().trim()) {
                            if (it == 1) loadData()
                        }
                        // The dialog closes at once without waiting for the answer; an empty entry
                        // is still sent.
                        dialog.dismiss()
                    }
                }
            }).show()
    }

    private fun showSosDialog() {
        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_medicine_sos) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val b = DialogMedicineSosBinding.bind(v)
                    // Up to three stored SOS numbers fill the fields in order; a missing one gives
                    // null, which leaves its field empty.
                    val old = viewModel.devInfo.value?.sos_data?.data ?: emptyList()
                    b.etPhone.setText(old.getOrNull(0))
                    b.etPhone2.setText(old.getOrNull(1))
                    b.etPhone3.setText(old.getOrNull(2))
                    b.btnCancel.setOnClickListener { dialog.dismiss() }
                    b.btnSure.setOnClickListener {
                        // Always sends exactly three entries in field order, empty strings
                        // included.
                        val numbers = listOf(b.etPhone, b.etPhone2, b.etPhone3).map { it.text.toString().trim() }
                        viewModel.sendEditMedicineSOS(imei, numbers) {
                            if (it == 1) loadData()
                        }
                        dialog.dismiss()
                    }
                }
            }).show()
    }
}

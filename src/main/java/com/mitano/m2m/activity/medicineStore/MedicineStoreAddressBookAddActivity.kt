/*
 * Screen for adding, editing or deleting one entry in a device's contact list. The caller passes
 * the whole list as JSON in linkManList, the chosen entry in manger, its index in position, and
 * imei. Saving decodes the list, appends or updates the entry, re-encodes the full list and passes
 * it to MedicineVM.sendEditMedicineLinkMan. Deleting removes the entry at position the same way
 * after a confirmation dialog. The screen closes only when the callback reports 1.
 */
package com.mitano.m2m.activity.medicineStore

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.databinding.ActivityMedicineStoreAddressBookAddBinding
import com.mitano.m2m.databinding.DialogMonitorBinding
import com.mitano.m2m.net.data.MedicineDevInfo
import com.mitano.m2m.utils.MWaitDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

@Route(path = "/app/MedicineStoreAddressBookAdd")
class MedicineStoreAddressBookAddActivity : BaseActivityKt() {

    val binding by lazy { ActivityMedicineStoreAddressBookAddBinding.inflate(layoutInflater) }

    val viewModel by viewModels<MedicineVM>()

    @JvmField
    @Autowired
    var manger: MedicineDevInfo.CallNumberDataBean.DataBean? = null
    /**
     * A JSON array of DataBean, decoded afresh on every save or delete.
     */
    @JvmField
    @Autowired
    var linkManList: String? = null
    /**
     * Index into the decoded list; -1 makes save append instead of overwrite.
     */
    @JvmField
    @Autowired
    var position: Int = 0
    @JvmField
    @Autowired
    var imei: String = ""
    companion object {
        /**
         * Labels and the cancel button follow whether manger is null, while saving follows
         * position. For example, position 2 overwrites the third entry and -1 appends a new one.
         */
        fun startAction(manger: MedicineDevInfo.CallNumberDataBean.DataBean?, linkManList: String, position: Int, imei: String) {
            ARouter.getInstance().build("/app/MedicineStoreAddressBookAdd").withParcelable("manger", manger)
                .withInt("position", position).withString("linkManList", linkManList).withString("imei", imei)
                .navigation()
        }
    }
    override fun addObserver() {

    }

    override fun initViews() {
        initImmersionBar(binding.tbView, true, R.color.c_E3F4EC)
        // A non-null manger means edit mode, so the cancel button becomes a delete action.
        if (manger!=null){
            binding.tbView.setTitleText("修改联系人信息")
            binding.btnCancel.text="删除"
        }else{
            binding.tbView.setTitleText("新增联系人")
            binding.btnCancel.text="取消"
        }

        // With no manger both fields receive null, which leaves them empty.
        binding.inputName.setText(manger?.name)
        binding.inputPhone.setText(manger?.number)

        binding.btnSure.setOnClickListener {
            MWaitDialog.show()
            val type = object : TypeToken<MutableList<MedicineDevInfo.CallNumberDataBean.DataBean>>(){}.type
            // The list is rebuilt from linkManList on each tap, so nothing from an earlier
            // unconfirmed save is carried over.
            val list = Gson().fromJson<MutableList<MedicineDevInfo.CallNumberDataBean.DataBean>>(linkManList, type)
            // position -1 adds a new contact, otherwise the entry at position is edited
            if (position==-1){
                list.add(MedicineDevInfo.CallNumberDataBean.DataBean(binding.inputName.text.toString(), binding.inputPhone.text.toString()))
            }else{
                list[position].number=binding.inputPhone.text.toString()
                list[position].name=binding.inputName.text.toString()
            }
            // The whole list is sent, not just the changed entry. Two existing contacts plus an
            // added one send a three-item array.
            viewModel.sendEditMedicineLinkMan(imei, Gson().toJson(list)) {
                // Any other result keeps the screen open with the inputs intact.
                if (it==1){
                    finish()
                }
            }
        }
        binding.btnCancel.setOnClickListener {
            if (manger!=null){
                delete()
            }else{
                finish()
            }
        }
    }

    /**
     * Asks for confirmation before removing the entry at position and resending the shortened
     * list.
     */
    private fun delete() {
        CustomDialog.build().setMaskColor(Color.parseColor(("#4D000000"))).setCustomView(object :
            OnBindView<CustomDialog>(R.layout.dialog_monitor) {
            @SuppressLint("SetTextI18n")
            override fun onBind(dialog: CustomDialog, v: View) {

                val dialogBinding = DialogMonitorBinding.bind(v)
                // Only the message and the two buttons are shown.
                dialogBinding.tvTittle.visibility = View.GONE
                dialogBinding.content.text="确定删除该联系人吗？删除后，\n" +
                    "该管理员将不能呼叫设备手机号。"
                dialogBinding.btnSure.text = "确定"
                dialogBinding.btnCancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialogBinding.btnSure.setOnClickListener {
                    val type = object : TypeToken<MutableList<MedicineDevInfo.CallNumberDataBean.DataBean>>(){}.type
                    val list= Gson().fromJson<MutableList<MedicineDevInfo.CallNumberDataBean.DataBean>>(linkManList, type)
                    // Position 0 removes the first contact, and later entries shift down by one.
                    list.removeAt(position)
                    viewModel.sendEditMedicineLinkMan(imei, Gson().toJson(list)) {
                        if (it==1){
                            finish()
                        }
                    }
                    // The dialog closes at once without waiting for the request's result. The
                    // activity itself finishes only on result 1.
                    dialog.dismiss()
                }
            }
        }).show()
    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy binding is inflated once, so the view set here is the same one initViews
        // configures.
        setContentView(binding.root)
    }

}

/*
 * Collects a relationship label and a phone number, then sends an invite for the device identified
 * by imei, which arrives as a routed string extra. initViews fills a three-column grid with fixed
 * labels; tapping one marks it selected and copies it into the relation field. Confirm checks both
 * fields, calls MedicineVM, and closes on state 1 or shows the returned message in a dialog.
 */
package com.mitano.m2m.activity.medicineStore

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.adapter.MedicineAdminInviteAdapter
import com.mitano.m2m.databinding.ActivityMedicineStoreAdminInviteBinding
import com.mitano.m2m.databinding.DialogMedicineBinding
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.jvm.JvmField

@Route(path = "/app/MedicineStoreAdminInvite")
class MedicineStoreAdminInviteActivity : BaseActivityKt() {
    companion object{
        /**
         * Opens this screen through its route, putting imei under the key that the generated
         * injector reads back.
         */
        fun startAction(imei: String) {
            ARouter.getInstance().build("/app/MedicineStoreAdminInvite")
                .withString("imei", imei).navigation()
        }
    }
    val binding by lazy { ActivityMedicineStoreAdminInviteBinding.inflate(layoutInflater) }
    val viewModel by viewModels<MedicineVM>()
    @Autowired
    @JvmField
    var imei:String = ""
    /**
     * Shows msg in a single-button dialog: title, icon and cancel are hidden, so only the confirm
     * button dismisses it.
     */
    private fun showTip(msg: String){
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_medicine) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val b = DialogMedicineBinding.bind(v)
                    b.tvTittle.visibility = View.GONE
                    b.ivIcon.visibility = View.GONE
                    b.content.text = msg
                    b.btnCancel.visibility = View.GONE
                    b.btnSure.setBackgroundColor(resources.getColor(R.color.mainBgColor))
                    b.btnSure.setTextColor(resources.getColor(R.color.white))
                    b.btnSure.text = "确定"
                    b.btnCancel.setOnClickListener{
                        dialog.dismiss()
                    }
                    b.btnSure.setOnClickListener{
                        dialog.dismiss()
                    }
                }
            })
            .show()
    }
    val medicineAdminInviteAdapter = MedicineAdminInviteAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
    override fun initViews() {
        initImmersionBar(binding.tbView, true, R.color.mainBgColor)
        val manager = GridLayoutManager(this, 3)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = medicineAdminInviteAdapter
        medicineAdminInviteAdapter.submitList(
            listOf("爸爸","妈妈","儿子","女儿","孙子","孙女")
        )
        medicineAdminInviteAdapter.setOnItemClickListener{
                adapter, _, position ->
            medicineAdminInviteAdapter.currentPosition = position
            adapter.notifyDataSetChanged()
            binding.inputName.setText(adapter.getItem(position) as CharSequence?)
        }
        binding.btnCancel.setOnClickListener{
            this.finish()
        }
        binding.btnSure.setOnClickListener{
            val valid = binding.inputName.text.toString()
            val phone = binding.inputNumber.text.toString()
            // Relation is checked before phone, so with both fields empty only the relation toast
            // appears.
            if(valid.isEmpty()){
                ToastUtils.showToast("请输入关系")
                return@setOnClickListener
            }
            if(phone.isEmpty()){
                ToastUtils.showToast("请输入被邀请人手机号")
                return@setOnClickListener
            }
            viewModel.sendGetMangerUserInvite(imei,valid,phone){
                // Only state 1 counts as success; any other state keeps the screen open, and a
                // null msg shows an empty dialog body.
                if(it.state ==  1){
                    this.finish()
                    return@sendGetMangerUserInvite
                }
                showTip(it.msg ?: "")
            }
        }
    }
    /**
     * No initial load or observers are needed; the only request is made from the confirm button's
     * click handler.
     */
    override fun loadData() {

    }

    override fun addObserver() {

    }
}

/*
 * Edits one medicine manager of a device: the manager and the device imei arrive as route extras,
 * and the name and phone inputs start with its relation and mobile. Both buttons call the view
 * model's sendEditMangerUser with the imei, the manager id and the current name text. Sure passes
 * 0 and cancel passes 1 as the second argument. Each callback closes the screen when the reply's
 * state is 1 and otherwise toasts the reply's message.
 */
package com.mitano.m2m.activity.medicineStore

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.databinding.ActivityMedicineStoreAdminEditBinding
import com.mitano.m2m.net.data.MedicineManager
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.ToastUtils
import kotlin.jvm.JvmField

@Route(path = "/app/MedicineStoreAdminEdit")
class MedicineStoreAdminEditActivity : BaseActivityKt() {

    /**
     * Null when the intent carried no "manger" parcelable, in which case both inputs start without
     * text.
     */
    @Autowired
    @JvmField
    var manger: MedicineManager? = null

    @Autowired
    @JvmField
    var imei: String = ""

    val binding by lazy {
        ActivityMedicineStoreAdminEditBinding.inflate(layoutInflater)
    }

    val viewModel: MedicineVM by viewModels()

    companion object {

        // The extra keys must match the ones the injector reads: "manger" for the parcelable and
        // "imei" for the string.
        fun startAction(manger: MedicineManager, imei: String) {
            ARouter.getInstance().build("/app/MedicineStoreAdminEdit")
                .withParcelable("manger", manger)
                .withString("imei", imei)
                .navigation()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun addObserver() {

    }

    override fun initViews() {
        initImmersionBar(binding.tbView, true, R.color.white)
        binding.inputName.setText(manger?.relation)
        binding.inputPhone.setText(manger?.mobile)

        binding.btnSure.setOnClickListener {

            MWaitDialog.show()
            // Sends 0 as the second argument; when manger is null the id falls back to 0.
            viewModel.sendEditMangerUser(
                imei,
                0,
                manger?.id ?: 0,
                binding.inputName.text.toString()
            ) {
                // Only state 1 ends the screen; any other state leaves it open so the input can be
                // changed and sent again.
                if (it.state == 1) {
                    finish()

                } else {
                    ToastUtils.showToast(it.msg)
                }
            }
        }

        binding.btnCancel.setOnClickListener {

            // Same request as the sure button except the second argument is 1.
            viewModel.sendEditMangerUser(
                imei,
                1,
                manger?.id ?: 0,
                binding.inputName.text.toString()
            ) {
                MWaitDialog.show()
                if (it.state == 1) {
                    finish()
                } else {
                    ToastUtils.showToast(it.msg)
                }
            }
        }


    }

    override fun loadData() {

    }
}

/*
 * Second step of binding a medicine cabinet device: the user picks a label from a fixed grid of
 * six family roles or types one, then confirms. startAction routes here with the IMEI as an
 * ARouter string extra, which the generated injector copies into imei. Tapping a grid cell records
 * its position in the adapter and copies the label into deviceNumber. Confirm sends imei and the
 * field text through MedicineVM with a callback that opens MedicineStoreIndex for the same IMEI.
 */
package com.mitano.m2m.activity.medicineStore

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.medicineStore.adapter.MedicineBindingAdapter
import com.mitano.m2m.databinding.ActivityMedicineStoreBindingNextBinding
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmField

/**
 * 智能药柜 设备绑定(下一步)
 */
@Route(path = "/app/MedicineStoreBindingNext")
class MedicineStoreBindingNextActivity : BaseActivityKt() {

    /**
     * Stays empty when the intent carried no "imei" extra, and that empty value is what confirm
     * then sends.
     */
    @Autowired
    @JvmField
    var imei: String = ""

    companion object{
        fun startAction(imei:String) {
            ARouter.getInstance().build("/app/MedicineStoreBindingNext").withString("imei",imei).navigation()
        }
    }

    val viewModel by viewModels<MedicineVM>()

    /**
     * Inflated on first access, which happens in onCreate's setContentView, so initViews works on
     * this same instance.
     */
    val binding: ActivityMedicineStoreBindingNextBinding by lazy {
        ActivityMedicineStoreBindingNextBinding.inflate(layoutInflater)
    }

    /**
     * Labels fill the grid in reading order, three per row given the span count of 3 set in
     * initViews.
     */
    val medicineBindingAdapter = MedicineBindingAdapter(
        listOf(
            "爸爸", "妈妈", "儿子",
            "女儿", "孙子", "孙女"
        )
    )

    override fun addObserver() {
    }

    override fun initViews() {
        ImmersionBar.with(this).transparentStatusBar()
            .keyboardEnable(true)
            .navigationBarDarkIcon(true)
            .statusBarColor(R.color.tran_6)
            .init()
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this,3)
        binding.recyclerView.adapter = medicineBindingAdapter
        medicineBindingAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as String?
            medicineBindingAdapter.currentPosition = position
            // Rebinds every cell after currentPosition changes, not only the old and new
            // selections.
            adapter.notifyDataSetChanged()
            // Picking a label overwrites whatever the user had typed.
            binding.deviceNumber.setText(item)
        }
        binding.delete.setOnClickListener {
            binding.deviceNumber.setText("")
        }

        // Keep the bottom of the form visible while the soft keyboard is open
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        // The listener removes itself on the first layout pass without keyboard once the activity is finishing.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object:ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                if (isKeyboardShown(rootView)){
                    // Scrolling by the child's full height reaches the bottom of the form; this
                    // runs on every layout pass while the keyboard is up.
                    binding.nestedScrollView.scrollTo(0, binding.nestedScrollView.getChildAt(0).height);
                }else if (isFinishing){
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }

        })
        binding.btnConfirm.setOnClickListener {
            // Either a picked label or free text; an empty field is sent as an empty string.
            val userTag = binding.deviceNumber.text.toString()
            viewModel.sendGetMedicineCardBind(imei,userTag) {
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

}

/*
 * Lists plan red packets from a PlanRedPackVM scoped to this fragment, and lets the user create a
 * money plan for one of them through an input dialog. onViewCreated creates the view model and
 * adapter, registers the observers, then asks the view model to load. The adapter receives an
 * OnClickRedPack whose btn opens the dialog for the tapped PlanRedPackData. Confirming the dialog
 * passes that item and the typed text to postMoneyPlanCreate. The outcome arrives through
 * resultPostMoneyPlanCreate and is shown as a two-second success or error tip.
 */
package com.mitano.m2m.activity.redPacket.segment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitano.m2m.R
import com.mitano.m2m.activity.redPacket.viewModal.PlanRedPackVM
import com.mitano.m2m.adapter.RedPackPlanListAdapter
import com.mitano.m2m.databinding.DialogPlanRedPacketBinding
import com.mitano.m2m.databinding.FragmentRedPackPlanListBinding
import com.mitano.m2m.fragment.BaseFragment
import com.mitano.m2m.net.data.PlanRedPackData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle

class RedPackPlanListFragment : BaseFragment() {
    private lateinit var binding: FragmentRedPackPlanListBinding
    private lateinit var viewModel:PlanRedPackVM
    private lateinit var redPackPlanListAdapter:RedPackPlanListAdapter

    private fun addObserver(){
        viewModel.planRedPackData.observe(viewLifecycleOwner){
            WaitDialog.dismiss()
            // Each emitted list replaces the adapter contents through submitList.
            redPackPlanListAdapter.submitList(it)
        }
        viewModel.resultPostMoneyPlanCreate.observe(viewLifecycleOwner){
            WaitDialog.dismiss()
            it?:return@observe
            // A state of 1 counts as success. Any other state shows the same message as an error,
            // and each tip lasts 2000 ms.
            if (it.state==1){
                TipDialog.show(
                    it.msg,WaitDialog.TYPE.SUCCESS,2000
                )
            }else{
                TipDialog.show(
                    it.msg,WaitDialog.TYPE.ERROR,2000
                )
            }
        }
    }

    private fun initView(){
        viewModel = ViewModelProvider(this)[PlanRedPackVM::class.java]
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        // The callback is an inner-class instance, so clicks coming from the adapter reach
        // showCalendar on this fragment.
        redPackPlanListAdapter = RedPackPlanListAdapter(
            OnClickRedPack()
        )
        binding.recyclerView.adapter = redPackPlanListAdapter

    }
    private  fun loadData(){
        viewModel.loadData()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding= FragmentRedPackPlanListBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addObserver()
        loadData()

    }




    /**
     * This is an inner class so that btn can call the fragment's private showCalendar with the
     * PlanRedPackData it is given.
     */
    inner class OnClickRedPack{
        fun btn(planRedPackData: PlanRedPackData){
            showCalendar(planRedPackData)
        }
    }

    /**
     * Builds a Material-style CustomDialog from dialog_plan_red_packet over a tinted mask and
     * shows it. The close icon only dismisses it.
     */
    private fun showCalendar(planRedPackData:PlanRedPackData){
        CustomDialog.build().setStyle(MaterialStyle.style())
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_plan_red_packet){
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    var bind = DialogPlanRedPacketBinding.bind(v)
                    bind.ivCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    bind.btnSure.setOnClickListener {
                        // The text is read when the button is pressed, so the last typed value is
                        // the one that gets submitted.
                        var str = bind.input?.text.toString()
                        // When BaseUtils.notEmpty rejects the text, a long toast is shown and the
                        // dialog stays open so the user can try again.
                        if (!BaseUtils.notEmpty(str)){
                            ToastUtils.showLongToast("不能为空！")
                            return@setOnClickListener
                        }
                        // The dialog closes as soon as the request is sent, and success or failure
                        // is reported later by the resultPostMoneyPlanCreate observer.
                        viewModel.postMoneyPlanCreate(planRedPackData,str)
                        dialog.dismiss()
                    }
                }
            }).show()
    }


}

/*
 * Shows the user's plan balance and a list of balance records, using a PlanRedPackVM scoped to
 * this fragment. onViewCreated first runs initView, which creates the view model, the list adapter
 * and the empty-state view. It then runs addObserver, which pushes LiveData updates into the
 * adapter and the balance text. Last it runs loadData, which asks the view model for records and,
 * when Global holds a user, for gold info. The balance text is first filled from
 * Global.userGoldData and is replaced whenever userGoldData emits.
 */
package com.mitano.m2m.activity.redPacket.segment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitano.m2m.R
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.redPacket.viewModal.PlanRedPackVM
import com.mitano.m2m.adapter.RedPackBalanceAdapter
import com.mitano.m2m.databinding.FragmentRedPackBalanceBinding
import com.mitano.m2m.databinding.ItemEmptyBalanceBinding
import com.mitano.m2m.fragment.BaseFragment
import com.mitano.m2m.utils.Global
import com.kongzue.dialogx.dialogs.WaitDialog

class RedPackBalanceFragment : BaseFragment() {
    private lateinit var binding: FragmentRedPackBalanceBinding
    private lateinit var viewModel:PlanRedPackVM
    private lateinit var redPackBalanceAdapter:RedPackBalanceAdapter

    private  fun addObserver(){
        viewModel.redPackBalanceData.observe(viewLifecycleOwner){
            // Any shown wait dialog is dismissed on every emission, including a null list, which
            // is then ignored so the adapter keeps its current items.
            WaitDialog.dismiss()
            it?:return@observe
            redPackBalanceAdapter.submitList(it)
        }
        viewModel.userGoldData.observe(viewLifecycleOwner){
            binding.tvBalance.text = it?.money_plan.toString()
        }
    }

    private fun initView(){
        // ViewModelProvider(this) scopes the view model to this fragment, so this instance is
        // separate from the one RedPackPlanListFragment creates.
        viewModel = ViewModelProvider(this)[PlanRedPackVM::class.java]
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        redPackBalanceAdapter = RedPackBalanceAdapter()
        binding.recyclerView.adapter = redPackBalanceAdapter

        val itemEmpty = ItemEmptyBalanceBinding.bind(
            View.inflate(context,R.layout.item_empty_balance,null)
        )
        itemEmpty.btnGoShopping.setOnClickListener {
            MainActivity.startAction(1)
        }
        // The inflated empty layout becomes the adapter's state view, and its button calls
        // MainActivity.startAction(1).
        redPackBalanceAdapter.stateView = itemEmpty.root
        redPackBalanceAdapter.isStateViewEnable=true
        redPackBalanceAdapter.setOnItemClickListener{bindingAdapter, view, i ->  }
        binding.tvBalance.text = Global.userGoldData?.money_plan?.toString() ?: ""

    }
    private  fun loadData(){
        viewModel.loadBalanceRecords()
        Global.userdata?.let {
            // Null user fields are replaced by defaults before the request: an empty string for
            // text fields and 0 for gender.
            viewModel.getUserGoldInfo(it.id ?: "",it.age,it.avatar ?: "",it.gender?.toInt() ?: 0,it.nickname ?: "",it.mobile ?: "",it.created ?: "")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding= FragmentRedPackBalanceBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it assigns viewModel, which both addObserver and
        // loadData read.
        initView()
        addObserver()
        loadData()

    }


}

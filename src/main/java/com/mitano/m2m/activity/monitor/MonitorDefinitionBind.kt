/*
 * Binds the bottom dialog for choosing video definition. It reads the current definition from the
 * view model once and highlights the matching option. Tapping an option writes that option's text
 * into tvDefinition only when it differs, then always dismisses the dialog. Observers of
 * tvDefinition therefore fire only on a real change.
 */
package com.mitano.m2m.activity.monitor

import android.graphics.Color
import android.view.View
import com.mitano.m2m.R
import com.mitano.m2m.databinding.DialogMonitorDefinitionBinding
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 选择清晰度布局
 */
class MonitorDefinitionBind(private val activity: MonitorCallingActivity) :
    OnBindView<BottomDialog>(R.layout.dialog_monitor_definition) {

    override fun onBind(dialog: BottomDialog, v: View) {
        val binding = DialogMonitorDefinitionBinding.bind(v)
        // This value is taken once at bind time, and the click handlers compare against it rather
        // than the live value.
        val nowDefinition = activity.viewModel.tvDefinition.value
        //当前清晰度设置选中颜色
        if (binding.tvHeight.text == nowDefinition) {
            binding.tvHeight.setTextColor(Color.parseColor("#FF8D0A"))
        }
        if (binding.tvSuper.text == nowDefinition) {
            binding.tvSuper.setTextColor(Color.parseColor("#FF8D0A"))
        }
        if (binding.tvStandard.text == nowDefinition) {
            binding.tvStandard.setTextColor(Color.parseColor("#FF8D0A"))
        }
        //取消设置清晰度
        binding.btn.setOnClickListener { dialog.dismiss() }

        //高清
        binding.tvHeight.setOnClickListener {
            if (binding.tvHeight.text != nowDefinition) {
                activity.viewModel.tvDefinition.value = binding.tvHeight.text.toString()
            }
            dialog.dismiss()
        }

        //超清
        binding.tvSuper.setOnClickListener {
            if (binding.tvSuper.text != nowDefinition) {
                activity.viewModel.tvDefinition.value = binding.tvSuper.text.toString()
            }
            dialog.dismiss()
        }

        //标清
        binding.tvStandard.setOnClickListener {
            if (binding.tvStandard.text != nowDefinition) {
                activity.viewModel.tvDefinition.value = binding.tvStandard.text.toString()
            }
            dialog.dismiss()
        }
    }
}

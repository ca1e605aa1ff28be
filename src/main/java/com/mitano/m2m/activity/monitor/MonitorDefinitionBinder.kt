/*
 * Binds the bottom sheet for picking the video definition (清晰度). It reads the view model's current
 * tvDefinition once and colours the matching option among the three labels. A tap on an option
 * writes that label into tvDefinition and then closes the dialog.
 */
package com.mitano.m2m.activity.monitor

import android.graphics.Color
import android.view.View
import com.mitano.m2m.R
import com.mitano.m2m.databinding.DialogMonitorDefinitionBinding
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

//清晰度
class MonitorDefinitionBinder(
    private val activity: MonitorPreviewVideoActivity,
) : OnBindView<BottomDialog>(R.layout.dialog_monitor_definition) {
    override fun onBind(dialog: BottomDialog, v: View) {
        val binding = DialogMonitorDefinitionBinding.bind(v)
        // This is a snapshot taken at bind time. The highlight and all three click handlers
        // compare against it, not against the live value.
        val tvDefinition = activity.viewModel.tvDefinition.value
        // The label's CharSequence is compared with the stored value by equality. Only a label
        // whose text equals tvDefinition is highlighted.
        if (binding.tvHeight.text == tvDefinition)
            binding.tvHeight.setTextColor(Color.parseColor("#FF8D0A"))
        if (binding.tvSuper.text == tvDefinition)
            binding.tvSuper.setTextColor(Color.parseColor("#FF8D0A"))
        if (binding.tvStandard.text == tvDefinition)
            binding.tvStandard.setTextColor(Color.parseColor("#FF8D0A"))

        // This button only closes the sheet and leaves the definition unchanged.
        binding.btn.setOnClickListener { dialog.dismiss() }
        binding.tvHeight.setOnClickListener {
            // The value is set only when it differs. Assigning to a LiveData notifies its
            // observers even when the new value is equal to the old one.
            if (binding.tvHeight.text != tvDefinition)
                activity.viewModel.tvDefinition.value = binding.tvHeight.text.toString()
            dialog.dismiss()
        }
        binding.tvSuper.setOnClickListener {
            if (binding.tvSuper.text != tvDefinition)
                activity.viewModel.tvDefinition.value = binding.tvSuper.text.toString()
            dialog.dismiss()
        }
        binding.tvStandard.setOnClickListener {
            if (binding.tvStandard.text != tvDefinition)
                activity.viewModel.tvDefinition.value = binding.tvStandard.text.toString()
            dialog.dismiss()
        }
    }

}

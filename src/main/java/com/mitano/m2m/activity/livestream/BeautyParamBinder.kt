/*
 * Drives a bottom-sheet beauty panel in which four text tabs choose which of the activity's
 * beautyParam intensities the single seek bar edits. Tapping a tab records its index, highlights
 * that tab, dims the other three and loads the stored value of that field into the bar. Each
 * progress change writes the new value into the selected field and sends the whole beautyParam to
 * the activity's engine. The tab index lives only in a local variable that these listeners
 * capture, so it resets to 0 every time onBind runs.
 */
package com.mitano.m2m.activity.livestream

import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import com.mitano.m2m.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 美颜参数设置对话框，绑定选项与滑动条
 */
class BeautyParamBinder(private val activity: LivestreamRoomActivity) : OnBindView<BottomDialog>(R.layout.dialog_beauty_setting) {
    override fun onBind(dialog: BottomDialog, v: View) {
        val tv1 = v.findViewById<TextView>(R.id.tv1)
        val tv2 = v.findViewById<TextView>(R.id.tv2)
        val tv3 = v.findViewById<TextView>(R.id.tv3)
        val tv4 = v.findViewById<TextView>(R.id.tv4)
        val seekbar = v.findViewById<SeekBar>(R.id.seekbar)
        // Index 0 to 3 maps to whiten, rosy, smooth and sharpen in that order. It starts at 0, so
        // moving the bar before tapping any tab edits whiten.
        var position = 0
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                when (position) {
                    0 -> {
                        activity.beautyParam.whitenIntensity = progress
                    }

                    1 -> {
                        activity.beautyParam.rosyIntensity = progress
                    }

                    2 -> {
                        activity.beautyParam.smoothIntensity = progress
                    }

                    3 -> {
                        activity.beautyParam.sharpenIntensity = progress
                    }
                }
                // This runs for user drags and for progress set by the tab listeners alike,
                // because fromUser is not checked.
                activity.engine.setEffectsBeautyParam(activity.beautyParam)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // Each tab listener sets position before it sets progress, because setting progress can
        // fire onProgressChanged, which writes into the field that position names. With whiten at
        // 40 and rosy at 70, tapping tv2 writes 70 back into rosy. In the reverse order, whiten
        // would become 70.
        tv1.setOnClickListener {
            position = 0
            tv1.setTextColor(Color.parseColor("#FF8D0A"))
            tv2.setTextColor(Color.parseColor("#666666"))
            tv3.setTextColor(Color.parseColor("#666666"))
            tv4.setTextColor(Color.parseColor("#666666"))
            seekbar.progress = activity.beautyParam.whitenIntensity
        }
        tv2.setOnClickListener {
            position = 1
            tv2.setTextColor(Color.parseColor("#FF8D0A"))
            tv1.setTextColor(Color.parseColor("#666666"))
            tv3.setTextColor(Color.parseColor("#666666"))
            tv4.setTextColor(Color.parseColor("#666666"))
            seekbar.progress = activity.beautyParam.rosyIntensity
        }
        tv3.setOnClickListener {
            position = 2
            tv3.setTextColor(Color.parseColor("#FF8D0A"))
            tv1.setTextColor(Color.parseColor("#666666"))
            tv2.setTextColor(Color.parseColor("#666666"))
            tv4.setTextColor(Color.parseColor("#666666"))
            seekbar.progress = activity.beautyParam.smoothIntensity
        }
        tv4.setOnClickListener {
            position = 3
            tv4.setTextColor(Color.parseColor("#FF8D0A"))
            tv1.setTextColor(Color.parseColor("#666666"))
            tv2.setTextColor(Color.parseColor("#666666"))
            tv3.setTextColor(Color.parseColor("#666666"))
            seekbar.progress = activity.beautyParam.sharpenIntensity
        }
    }
}

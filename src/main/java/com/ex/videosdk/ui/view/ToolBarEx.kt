package com.ex.videosdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** A title bar: a back icon on the left and a centred title, below the status bar. */
class ToolBarEx @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val back = ImageView(context)
    private val title = TextView(context).apply { textSize = 17f }

    init {
        addView(back, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Sets the title and the back icon (iconWidth x iconHeight dp), pushes the bar below a status
     * bar of statusBarHeight px, and runs onBack on a tap of the icon.
     */
    fun initToolBar(titleText: String, iconWidth: Int, iconHeight: Int, backIcon: Int, statusBarHeight: Int, onBack: () -> Unit) {
        title.text = titleText
        val density = resources.displayMetrics.density
        back.layoutParams = LayoutParams((iconWidth * density).toInt(), (iconHeight * density).toInt(), Gravity.START or Gravity.CENTER_VERTICAL)
        back.setImageResource(backIcon)
        back.setOnClickListener { onBack() }
        setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
    }

    fun setTitle(text: CharSequence?) {
        title.text = text
    }
}

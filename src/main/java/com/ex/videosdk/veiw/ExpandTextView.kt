/*
 * Displays an introduction prefixed by an episode line, clamped to two lines with an end ellipsis,
 * and toggles between that clamp and unlimited lines each time the view is tapped; every
 * constructor runs the same setup.
 */
package com.ex.videosdk.veiw

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ExpandTextView : AppCompatTextView {

    var maxLiness = 0

    var originText = ""

    /**
     * False means the view is clamped to DEFAULT_MAX_LINES; the click listener flips it after
     * changing the line limit.
     */
    var isExpanded = false

    companion object {
        const val COLLAPSE_TEXT = "...收起"
        const val ELLIPSIZE_TEXT = "...查看更多"
        const val DEFAULT_MAX_LINES = 2
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Shows the episode line ("第3集/共20集", or "共20集" without an episode) before the introduction.
     */
    fun setText(introduce: String, episodeNo: String, total: String) {
        originText = introduce
        val episode = if (episodeNo.isEmpty()) "共${total}集" else "第${episodeNo}集/共${total}集"
        // An empty introduction shows only the episode line with no trailing space, while
        // originText keeps the introduction without the prefix.
        text = if (introduce.isEmpty()) episode else "$episode $introduce"
    }

    private fun init() {
        maxLiness = DEFAULT_MAX_LINES
        setMaxLines(DEFAULT_MAX_LINES)

        ellipsize = TextUtils.TruncateAt.END

        this.setOnClickListener {
            if (isExpanded) {
                // 收起到默认状态
                setMaxLines(DEFAULT_MAX_LINES)
            } else {
                // 展开到最大状态
                setMaxLines(Integer.MAX_VALUE)
            }
            isExpanded = !isExpanded // 切换展开状态
        }

    }

}

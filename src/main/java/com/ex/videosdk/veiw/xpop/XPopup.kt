/*
 * The builder's setters each change one flag of a PopupInfo and return the builder for chaining.
 */
package com.ex.videosdk.veiw.xpop

import android.content.Context
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import com.ex.videosdk.veiw.xpop.core.PopupInfo

object XPopup {
    /** Collects the options of a popup; asCustom hands them to it. */
    class Builder(private val context: Context) {
        private val info = PopupInfo()

        fun isDestroyOnDismiss(destroy: Boolean) = apply { info.isDestroyOnDismiss = destroy }

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { info.isDismissOnTouchOutside = dismiss }

        fun hasShadowBg(shadow: Boolean) = apply { info.hasShadowBg = shadow }

        fun asCustom(popup: BasePopupView?): BasePopupView {
            // A null popup falls back to a bare BasePopupView with no content. The info object is
            // shared, not copied, so later builder calls still affect the popup.
            val p = popup ?: BasePopupView(context)
            p.popupInfo = info
            return p
        }
    }
}

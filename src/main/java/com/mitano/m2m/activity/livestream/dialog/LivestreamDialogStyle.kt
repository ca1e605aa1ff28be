package com.mitano.m2m.activity.livestream.dialog

import com.kongzue.dialogx.interfaces.DialogXStyle
import com.kongzue.dialogx.style.IOSStyle

/**
 * This iOS-based style overrides only button backgrounds. Other looks come from IOSStyle.
 */
object LivestreamDialogStyle : IOSStyle() {
    override fun overrideHorizontalButtonRes(): DialogXStyle.HorizontalButtonRes {
        return object : DialogXStyle.HorizontalButtonRes() {
            /**
             * visibleButtonCount is ignored by every override here, so backgrounds never change
             * with the number of buttons.
             */
            override fun overrideHorizontalOtherButtonBackgroundRes(
                visibleButtonCount: Int,
                light: Boolean
            ): Int {
                if (light) {
                    return 2131231074
                } else {
                    return 2131231075
                }
            }

            /**
             * The horizontal cancel and OK buttons ignore light as well, so they look the same in
             * both themes.
             */
            override fun overrideHorizontalCancelButtonBackgroundRes(
                visibleButtonCount: Int,
                light: Boolean
            ): Int {
                return 2131231229
            }

            override fun overrideHorizontalOkButtonBackgroundRes(
                visibleButtonCount: Int,
                light: Boolean
            ): Int {
                return 2131231230
            }
        }
    }

    override fun overrideVerticalButtonRes(): DialogXStyle.VerticalButtonRes {
        return object : DialogXStyle.VerticalButtonRes() {
            /**
             * The vertical OK and other buttons reuse the same light/dark pair as the horizontal
             * other button.
             */
            override fun overrideVerticalOkButtonBackgroundRes(
                visibleButtonCount: Int,
                light: Boolean
            ): Int {
                if (light) {
                    return 2131231074
                } else {
                    return 2131231075
                }
            }

            override fun overrideVerticalOtherButtonBackgroundRes(
                visibleButtonCount: Int,
                light: Boolean
            ): Int {
                if (light) {
                    return 2131231074
                } else {
                    return 2131231075
                }
            }

            override fun overrideVerticalCancelButtonBackgroundRes(
                visibleButtonCount: Int,
                light: Boolean
            ): Int {
                // The vertical cancel button has its own light/dark pair.
                if (light) {
                    return 2131231072
                } else {
                    return 2131231073
                }
            }
        }
    }
}

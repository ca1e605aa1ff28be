/*
 * Supplies a dialog style that reuses IOSStyle and swaps in livestream button background
 * drawables. DialogX asks the two override methods for resource holders, one for horizontal button
 * rows and one for vertical stacks. Each holder returns a drawable id per button role.
 * visibleButtonCount is ignored everywhere, so only the button role and the light flag pick the
 * drawable.
 */
package com.mitano.m2m.activity.livestream.dialog

import com.kongzue.dialogx.interfaces.DialogXStyle
import com.mitano.m2m.R
import com.kongzue.dialogx.style.IOSStyle

object LivestreamDialogStyle : IOSStyle() {
    override fun overrideHorizontalButtonRes(): DialogXStyle.HorizontalButtonRes {
        return object : DialogXStyle.HorizontalButtonRes() {
            override fun overrideHorizontalOtherButtonBackgroundRes(
                visibleButtonCount: Int,
                light: Boolean
            ): Int {
                // Other buttons in a horizontal row switch between the light and night drawables
                // with the light flag.
                if (light) {
                    return R.drawable.lv_button_dialogx_ios_light
                } else {
                    return R.drawable.lv_button_dialogx_ios_night
                }
            }

            /**
             * Cancel and OK in a horizontal row keep one drawable each, whatever the light flag
             * says.
             */
            override fun overrideHorizontalCancelButtonBackgroundRes(
                visibleButtonCount: Int,
                light: Boolean
            ): Int {
                return R.drawable.lv_button_dialogx_ios_cancel
            }

            override fun overrideHorizontalOkButtonBackgroundRes(
                visibleButtonCount: Int,
                light: Boolean
            ): Int {
                return R.drawable.lv_button_dialogx_ios_ok
            }
        }
    }

    override fun overrideVerticalButtonRes(): DialogXStyle.VerticalButtonRes {
        return object : DialogXStyle.VerticalButtonRes() {
            override fun overrideVerticalOkButtonBackgroundRes(
                visibleButtonCount: Int,
                light: Boolean
            ): Int {
                // In a vertical stack the OK button shares the light and night drawables of the
                // other buttons. Only cancel has its own light and night pair.
                if (light) {
                    return R.drawable.lv_button_dialogx_ios_light
                } else {
                    return R.drawable.lv_button_dialogx_ios_night
                }
            }

            override fun overrideVerticalOtherButtonBackgroundRes(
                visibleButtonCount: Int,
                light: Boolean
            ): Int {
                if (light) {
                    return R.drawable.lv_button_dialogx_ios_light
                } else {
                    return R.drawable.lv_button_dialogx_ios_night
                }
            }

            override fun overrideVerticalCancelButtonBackgroundRes(
                visibleButtonCount: Int,
                light: Boolean
            ): Int {
                if (light) {
                    return R.drawable.lv_button_dialogx_ios_cancel_light
                } else {
                    return R.drawable.lv_button_dialogx_ios_cancel_night
                }
            }
        }
    }
}

/*
 * Converts Int and Float dp values to pixels through BaseUtils, and resolves an Int color resource
 * id against the application context from GlobalApplication.
 */
package com.mitano.m2m.utils.ext

import androidx.core.content.ContextCompat

import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.utils.BaseUtils

/**
 * Desc: view扩展
 */


/**
 * 屏幕 dp 2 px.
 */
fun Int.dp(): Int = BaseUtils.dp2px(this)
fun Float.dp(): Int = BaseUtils.Dp2px(this)


fun Int.toResColor(): Int {
    return ContextCompat.getColor(GlobalApplication.getAppContext(),this)
}

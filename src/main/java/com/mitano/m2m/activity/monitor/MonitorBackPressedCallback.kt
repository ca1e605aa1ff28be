/*
 * Registers an enabled back-press callback whose empty handler swallows every back press.
 */
package com.mitano.m2m.activity.monitor

import androidx.activity.OnBackPressedCallback

/**
 * 屏蔽返回键
 */
class MonitorBackPressedCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {}
}

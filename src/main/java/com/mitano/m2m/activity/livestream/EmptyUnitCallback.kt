package com.mitano.m2m.activity.livestream

/**
 * 空回调
 */
val emptyUnitCallback: (Unit) -> Unit = { }

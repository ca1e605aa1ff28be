package com.mitano.m2m.net.data

/** A recent order for the scrolling marquee of the plans screen (card server getScrollOrder). */
data class ScrollOrderData(
    var mobile: String = "",
    var name: String = "",
    var paid_at: String = ""
)

package com.mitano.m2m.net.data

/** One member benefit of the member center (card server getMemberEquityList); also an ARouter extra (JSON). */
data class MemberEquityData(
    var id: Int? = null,
    var img: String? = null,
    var title: String? = null,
    var text: String? = null
)

/*
 * Groups a list of cloud plan items under a title and subtitle.
 */
package com.mitano.m2m.net.data

data class CloudPlanData(
    var data: MutableList<CloudItemPlan>? = null,
    var subTitle: String = "",
    var title: String = ""
)

/*
 * Holds a plan count and a plan list; the count is never checked against the list.
 */
package com.mitano.m2m.net.data

data class CloudPlans(
    var count: Int = 0,
    var list: MutableList<CloudPlanDetail> = mutableListOf()
)

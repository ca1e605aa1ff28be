/*
 * Pairs an operator name with an integer signal value; both must be passed to the constructor.
 */
package com.mitano.m2m.net.data

data class AMapOperatorData(
    var operator: String,
    var signal: Int
)

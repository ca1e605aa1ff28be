/*
 * Maps label "618" to its own hex colour; every other label, null included, gets the default.
 */
package com.mitano.m2m.utils

object LabelColor {
    fun parseColor(label: String?): String {
        if (label != null) {
            when (label) {
                "618" -> return "#FF7A00"
            }
        }
        return "#3A8DFB"
    }
}

/*
 * Pairs a name with a mobile number, made Parcelable by parcelize.
 */
package com.mitano.m2m.net.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MedicineLinkMan(
    var mobile: String,
    var name: String
): Parcelable

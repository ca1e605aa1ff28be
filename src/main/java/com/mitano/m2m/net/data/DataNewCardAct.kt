/*
 * @Parcelize generates the Parcel code for these two nullable fields.
 */
package com.mitano.m2m.net.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DataNewCardAct(
    var activity_id: Long? = 0L,
    var need_guidance: Int? = 0
) : Parcelable

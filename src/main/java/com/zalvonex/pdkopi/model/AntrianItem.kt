/*
 * Queue entry with poly name, queue number and doctor name, read by Gson from snake_case keys and
 * made parcelable through Parcelize.
 */
package com.zalvonex.pdkopi.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AntrianItem(
    @SerializedName("poly_name")
    val poly_name: String,

    @SerializedName("queue_no")
    val queue_no: String,

    @SerializedName("doctor_name")
    val doctor_name: String,
) : Parcelable

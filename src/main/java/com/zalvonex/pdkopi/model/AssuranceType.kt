/*
 * Name and value pair that Gson reads from the JSON keys name and value; Parcelize makes it
 * parcelable.
 */
package com.zalvonex.pdkopi.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AssuranceType(
    @SerializedName("name")
    val name: String,

    @SerializedName("value")
    val value: String,
) : Parcelable

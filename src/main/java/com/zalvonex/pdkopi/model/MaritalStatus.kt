/*
 * Holds one marital status option, parsed by Gson from JSON and Parcelable, with flags for whether
 * a spouse is required and whether the option is inactive or disabled.
 */
package com.zalvonex.pdkopi.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaritalStatus(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("spouseRequired") val spouseRequired: Boolean,
    @SerializedName("notactive") val notactive: Boolean,
    @SerializedName("disabled") val disabled: Boolean
) : Parcelable

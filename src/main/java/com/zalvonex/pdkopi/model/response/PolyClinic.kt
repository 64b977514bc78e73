/*
 * One polyclinic; isSelected alone is a var, so a row's selection can be changed in place.
 */
package com.zalvonex.pdkopi.model.response

import com.google.gson.annotations.SerializedName

data class PolyClinic(
    @SerializedName("id") val id: String,
    @SerializedName("polyCode") val polyCode: String,
    @SerializedName("polyName") val polyName: String,
    @SerializedName("is_selected") var isSelected: Boolean
)

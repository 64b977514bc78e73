/*
 * Gson fills these five string properties from JSON keys spelled exactly like them, in snake_case.
 */
package com.zalvonex.pdkopi.model

import com.google.gson.annotations.SerializedName

data class EresumeItem(
    @SerializedName("doctor_name") val doctor_name: String,
    @SerializedName("consult_date") val consult_date: String,
    @SerializedName("diagnosa") val diagnosa: String,
    @SerializedName("resume_medis") val resume_medis: String,
    @SerializedName("resep") val resep: String
)

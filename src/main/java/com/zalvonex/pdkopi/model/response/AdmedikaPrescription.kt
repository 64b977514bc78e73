package com.zalvonex.pdkopi.model.response

import com.google.gson.annotations.SerializedName

/**
 * One drug of a prescription (Drug.admedikaPrescription).
 */
data class AdmedikaPrescription(
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String
)

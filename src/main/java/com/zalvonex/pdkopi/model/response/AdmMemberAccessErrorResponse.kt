package com.zalvonex.pdkopi.model.response

import com.google.gson.annotations.SerializedName

/**
 * Admedika's reply envelope without data: also the shape of its error bodies.
 */
data class AdmMemberAccessErrorResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String
)

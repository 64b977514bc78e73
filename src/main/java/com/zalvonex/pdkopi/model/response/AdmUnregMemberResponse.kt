package com.zalvonex.pdkopi.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply to AdmRegMember and AdmUnregMember; regKey is the registration key a registration issues.
 */
data class AdmUnregMemberResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("regKey") val regKey: String?
)

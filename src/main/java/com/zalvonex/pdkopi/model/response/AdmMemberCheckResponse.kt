/*
 * Gson target for the member check: the code, status and message envelope around a MemberCheck
 * payload.
 */
package com.zalvonex.pdkopi.model.response

import com.google.gson.annotations.SerializedName

data class AdmMemberCheckResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: MemberCheck
)

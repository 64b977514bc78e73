package com.zalvonex.pdkopi.model.response

import com.google.gson.annotations.SerializedName

/**
 * member_key is the key the provider check asks for.
 */
data class AdmMemberAccessResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("member_key") val member_key: String,
    @SerializedName("data") val data: DataMember
)

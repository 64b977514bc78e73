/*
 * Gson target for an error body carrying only status and message.
 */
package com.zalvonex.pdkopi.model.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String
)

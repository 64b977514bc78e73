/*
 * Response envelope: numeric code, status and message text, plus one Data payload.
 */
package com.zalvonex.pdkopi.model.message

data class ResponseBody(
    val code: Int,
    val status: String,
    val message: String,
    val data: Data
)

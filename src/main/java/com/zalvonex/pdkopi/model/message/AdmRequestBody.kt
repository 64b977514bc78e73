package com.zalvonex.pdkopi.model.message

// Model untuk body request
data class AdmRequestBody(
    val cardno: String,
    val plancode: List<String>,
    val providercode: String
)

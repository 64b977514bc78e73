/*
 * Pairs a name with a value, each read by Gson from its same-named JSON key.
 */
package com.zalvonex.pdkopi.model

import com.google.gson.annotations.SerializedName

data class Gender(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String
)

/*
 * Gson reads id and name from JSON keys of the same names.
 */
package com.zalvonex.pdkopi.model

import com.google.gson.annotations.SerializedName

data class Guarantor(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)

/*
 * Gson maps the JSON key idward onto the single idward property.
 */
package com.zalvonex.pdkopi.model

import com.google.gson.annotations.SerializedName

data class BedItem(
    @SerializedName("idward") val idward: String
)

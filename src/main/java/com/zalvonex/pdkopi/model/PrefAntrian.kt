/*
 * Gson-mapped queue record: an active flag, a queue number and a date.
 */
package com.zalvonex.pdkopi.model

import com.google.gson.annotations.SerializedName

data class PrefAntrian(
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("queue_no") val queue_no: String,
    @SerializedName("date") val date: String
)

package com.zalvonex.pdkopi.model.response

import com.google.gson.annotations.SerializedName

/**
 * One prescription; date is dd/MM/yyyy, optionally followed by a time.
 */
data class Drug(
    @SerializedName("appointmentNo") val appointmentNo: String,
    @SerializedName("doctorName") val doctorName: String,
    @SerializedName("date") val date: String,
    @SerializedName("admedikaPrescription") val admedikaPrescription: List<AdmedikaPrescription>?
)

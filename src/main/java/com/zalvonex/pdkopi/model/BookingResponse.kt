package com.zalvonex.pdkopi.model

import com.google.gson.annotations.SerializedName

/**
 * A null queueNo means the booking was refused (for example a full quota).
 */
data class BookingResponse(
    @SerializedName("queueNo") val queueNo: String?,
    @SerializedName("appointmentNo") val appointmentNo: String?,
    @SerializedName("noMrPatient") val noMrPatient: String
)

/*
 * Holds one schedule time slot parsed by Gson from the JSON keys named in SerializedName, and is
 * Parcelable so it can travel in a Bundle or Intent.
 */
package com.zalvonex.pdkopi.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is a String except isSelected, the only var. Data-class equals and hashCode include
 * it, so toggling the flag changes equality.
 */
@Parcelize
data class JadwalTime(
    @SerializedName("jadwal_time_id") val jadwal_time_id: String,
    @SerializedName("jadwal_name") val jadwal_name: String,
    @SerializedName("kuota") val kuota: String,
    @SerializedName("selectedAssuranceid") val selectedAssuranceid: String,
    @SerializedName("clinic_id") val clinic_id : String,
    @SerializedName("clinic_name") val clinic_name: String,
    @SerializedName("bpjsCode") val bpjsCode: String,
    @SerializedName("appointmentDate") val appointmentDate: String,
    @SerializedName("appointmentStartTime") val appointmentStartTime: String,
    @SerializedName("appointmentEndTime") val appointmentEndTime: String,
    @SerializedName("shift")val shift: String,
    @SerializedName("scheduleIds")val scheduleIds: String,
    @SerializedName("booking_date")val booking_date : String,
    @SerializedName(value = "is_selected")var isSelected: Boolean
):Parcelable

package com.zalvonex.pdkopi.model

import com.google.gson.annotations.SerializedName

/**
 * One date chip of the doctor's schedule; date is dd/MM/yyyy.
 */
data class JadwalDokterItem(
    @SerializedName("id") val id: String,
    @SerializedName("idx") val idx: String,
    @SerializedName("date") val date: String,
    @SerializedName("jadwal_name") val jadwal_name: String,
    @SerializedName("is_selected") var selected: Boolean
)

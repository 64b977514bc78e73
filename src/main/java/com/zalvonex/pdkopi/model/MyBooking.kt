package com.zalvonex.pdkopi.model

import com.google.gson.annotations.SerializedName

/**
 * A booking made on this device, kept in UserPref's "MyBooking" list by the finish screen.
 */
data class MyBooking(
    @SerializedName("booking_date") val booking_date: String,
    @SerializedName("nik") val nik: String,
    @SerializedName("jaminan_id") val jaminan_id: String,
    @SerializedName("jaminan_name") val jaminan_name: String,
    @SerializedName("selected_penjamin_id") val selected_penjamin_id: String,
    @SerializedName("selected_penjamin_name") val selected_penjamin_name: String,
    @SerializedName("no_kartu") val no_kartu: String,
    @SerializedName("penjamin_tgl_lahir") val penjamin_tgl_lahir: String,
    @SerializedName("no_rm") val no_rm: String,
    @SerializedName("pasien") val pasien: String,
    @SerializedName("jadwal") val jadwal: String,
    @SerializedName("selected_poli_name") val selected_poli_name: String,
    @SerializedName("selected_doctor_name") val selected_doctor_name: String,
    @SerializedName("appointmentNo") val appointmentNo: String,
    @SerializedName("queueNo") val queueNo: String
)

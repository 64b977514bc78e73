/*
 * Admission record that Gson fills from the JSON keys named in SerializedName; Parcelize lets it
 * travel in Bundles or Intents.
 */
package com.zalvonex.pdkopi.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AdmissionItem(
    @SerializedName("admission_id")
    val admission_id: String,

    @SerializedName("nik")
    val nik: String,

    @SerializedName("encounter_with_name")
    val encounter_with_name: String
) : Parcelable

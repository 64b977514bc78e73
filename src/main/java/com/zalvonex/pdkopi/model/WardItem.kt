/*
 * Carries one ward record of six strings, filled from JSON by Gson through the SerializedName
 * keys, and made Parcelable so it can travel in Android Intents or Bundles. writeToParcel and
 * createFromParcel must keep the same field order, since a parcel stores values by position, not
 * by name.
 */
package com.zalvonex.pdkopi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WardItem(
    @SerializedName("name_class")
    val name_class: String,

    @SerializedName("idward")
    val idward: String,

    @SerializedName("tersedia")
    val tersedia: String,

    @SerializedName("quota")
    val quota: String,

    @SerializedName("name_ward")
    val name_ward: String,

    @SerializedName("modified_date")
    val modified_date: String

) : Parcelable {

    /**
     * Writes in constructor order; reordering here without changing createFromParcel would swap
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name_class)
        parcel.writeString(idward)
        parcel.writeString(tersedia)
        parcel.writeString(quota)
        parcel.writeString(name_ward)
        parcel.writeString(modified_date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WardItem> {
        override fun createFromParcel(parcel: Parcel): WardItem {
            // Each !! throws if the parcel yields a null string.
            return WardItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WardItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Maps a marital status option from JSON and lets it travel in a Parcel as an int, a string and
 * three booleans stored as ints. Writing and reading follow one fixed order: id, name,
 * spouseRequired, notactive, disabled.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MaritalStatusBySearch(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("spouseRequired") val spouseRequired: Boolean,
    @SerializedName("notactive") val notactive: Boolean,
    @SerializedName("disabled") val disabled: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // Booleans go in as 1 or 0, and the reader treats any nonzero value as true, so
        // spouseRequired true writes 1 and reads back as true.
        parcel.writeInt(if (spouseRequired) 1 else 0)
        parcel.writeInt(if (notactive) 1 else 0)
        parcel.writeInt(if (disabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaritalStatusBySearch> {
        override fun createFromParcel(parcel: Parcel): MaritalStatusBySearch {
            return MaritalStatusBySearch(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MaritalStatusBySearch?> {
            return arrayOfNulls(size)
        }
    }
}

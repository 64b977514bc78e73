/*
 * Holds one item keyed by lab_id, with a title, file, lab code and date read by Gson, and carries
 * it between Android components as a Parcelable. isSelected has no SerializedName and defaults to
 * false when the constructor omits it. It is still parceled as 1 or 0, so the flag survives being
 * passed along.
 */
package com.zalvonex.pdkopi.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ElabItem(
    @SerializedName("lab_id") val lab_id: String,
    @SerializedName("title") val title: String,
    @SerializedName("file") val file: String,
    @SerializedName("lab_code") val lab_code: String,
    @SerializedName("date") val date: String,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lab_id)
        parcel.writeString(title)
        parcel.writeString(file)
        parcel.writeString(lab_code)
        parcel.writeString(date)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ElabItem> {
        override fun createFromParcel(parcel: Parcel): ElabItem {
            // Reads the values in the same order writeToParcel wrote them; a null string in any
            // slot makes !! throw.
            return ElabItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ElabItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElabItem> = Creator()
    }
}

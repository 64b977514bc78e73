/*
 * Wraps one schedule date string that Gson fills and that a Parcel carries as a single string.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Slot(
    @SerializedName("currSchedDate") val currSchedDate: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The only value written; the reader expects exactly one string back.
        parcel.writeString(currSchedDate)
    }

    /**
     * 0 means no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Slot> {
        override fun createFromParcel(parcel: Parcel): Slot {
            return Slot(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Slot?> {
            return arrayOfNulls(size)
        }
    }
}

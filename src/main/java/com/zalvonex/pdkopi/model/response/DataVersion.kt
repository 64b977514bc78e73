/*
 * Version-check reply that Gson fills and that round-trips through a Parcel in the order version,
 * flag, url.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a version check: whether this version must be updated, and where from.
 */
data class DataVersion(
    @SerializedName("version") val version: String,
    @SerializedName("update_required") val update_required: Boolean,
    @SerializedName("url") val url: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        // The flag goes as an int: true writes 1, false writes 0.
        parcel.writeInt(if (update_required) 1 else 0)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataVersion> {
        override fun createFromParcel(parcel: Parcel): DataVersion {
            // Reads in write order; readInt() != 0 turns 1 back into true and 0 into false.
            return DataVersion(parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DataVersion?> {
            return arrayOfNulls(size)
        }
    }
}

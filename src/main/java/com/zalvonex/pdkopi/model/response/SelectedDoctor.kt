/*
 * A doctor's id, name and bpjsCode, filled by Gson and carried through a Parcel in that order.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SelectedDoctor(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("bpjsCode") val bpjsCode: String
) : Parcelable {
    /**
     * Write order is id, name, bpjsCode; createFromParcel must match it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(bpjsCode)
    }

    /**
     * 0 means no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedDoctor> {
        override fun createFromParcel(parcel: Parcel): SelectedDoctor {
            // Rebuilds by reading three strings in write order; each !! throws on a null.
            return SelectedDoctor(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SelectedDoctor?> {
            return arrayOfNulls(size)
        }
    }
}

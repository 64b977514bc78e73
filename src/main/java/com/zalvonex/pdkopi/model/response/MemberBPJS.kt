/*
 * Maps a member number and a provider name from JSON and lets the pair travel in a Parcel as two
 * strings, memberNo first, then providerName.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MemberBPJS(
    @SerializedName("memberNo") val memberNo: String,
    @SerializedName("providerName") val providerName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberNo)
        parcel.writeString(providerName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberBPJS> {
        override fun createFromParcel(parcel: Parcel): MemberBPJS {
            // Reads the values in write order, and both must be non-null when parceled, since each
            // read is forced with !!.
            return MemberBPJS(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MemberBPJS?> {
            return arrayOfNulls(size)
        }
    }
}

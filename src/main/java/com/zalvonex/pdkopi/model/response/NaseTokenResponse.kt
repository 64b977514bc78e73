/*
 * Gson-mapped response envelope with a code, a status, a message and a DataNaseToken payload, made
 * Parcelable by hand. Fields go into the Parcel in a fixed order and come back in that same order.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NaseTokenResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: DataNaseToken
) :Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is an int, two strings, then the payload. It must match the read order
        // in createFromParcel, because a Parcel is read by position.
        parcel.writeInt(code)
        parcel.writeString(status)
        parcel.writeString(message)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NaseTokenResponse> {
        override fun createFromParcel(parcel: Parcel): NaseTokenResponse {
            return NaseTokenResponse(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                DataNaseToken.createFromParcel(parcel)

            )
        }

        override fun newArray(size: Int): Array<NaseTokenResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one token string that Gson fills and that can be written to and rebuilt from a Parcel.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The Admedika token, sent back as "Bearer <token>".
 */
data class DataNaseToken(
    @SerializedName("token") val token: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The single field; createFromParcel reads it back with !!, so it must not be null when
        // written.
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataNaseToken> {
        override fun createFromParcel(parcel: Parcel): DataNaseToken {
            return DataNaseToken(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DataNaseToken?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Gson-mapped holder for the gp_available string, parcelled by hand as one string.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnlineBenefit(
    @SerializedName("gp_available")
    val gp_available : String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gp_available)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnlineBenefit> {
        override fun createFromParcel(parcel: Parcel): OnlineBenefit {
            // Reads back the one string that writeToParcel stored, and the !! turns a null into a
            // NullPointerException.
            return OnlineBenefit(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OnlineBenefit?> {
            return arrayOfNulls(size)
        }
    }


}

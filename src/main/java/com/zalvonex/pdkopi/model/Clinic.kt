/*
 * Carries an id and a name, filled by Gson from JSON keys of the same names and written to a
 * Parcel for passing between Android components. The companion is named CREATOR so that it appears
 * as the static CREATOR field Parcelable requires.
 */
package com.zalvonex.pdkopi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Clinic(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Clinic> {
        override fun createFromParcel(parcel: Parcel): Clinic {
            // Reads in the order writeToParcel wrote, id then name; a null string fails the !!
            // check with a NullPointerException.
            return Clinic(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Clinic?> {
            return arrayOfNulls(size)
        }
    }
}

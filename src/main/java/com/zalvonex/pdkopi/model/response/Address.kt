/*
 * Parcelable with no state: nothing is written, and reading makes a fresh empty instance.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

/**
 * The patient's structured address; the app reads none of its fields.
 */
class Address : Parcelable {
    /**
     * Writes nothing, so createFromParcel must read nothing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * 0 means no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address()
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}

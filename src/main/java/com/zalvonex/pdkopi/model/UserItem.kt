/*
 * Gson fills the seven string fields from the account's JSON keys, and the Parcelable part writes
 * and reads them in one fixed order so the object can be rebuilt from a Parcel.
 */
package com.zalvonex.pdkopi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The logged-in account, stored as JSON in UserPref and parcelled inline inside LoginResponse.
 */
data class UserItem(
    @SerializedName("id") val id: String,
    @SerializedName("full_name") val full_name: String,
    @SerializedName("email") val email: String,
    @SerializedName("person_id") val person_id: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("status") val status: String,
    @SerializedName("nik") val nik: String
) : Parcelable {
    /**
     * Writes the fields in declaration order; createFromParcel must read them back in exactly this
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(full_name)
        parcel.writeString(email)
        parcel.writeString(person_id)
        parcel.writeString(nickname)
        parcel.writeString(status)
        parcel.writeString(nik)
    }

    /**
     * 0 means no file descriptors among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class gets the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<UserItem> {
        override fun createFromParcel(parcel: Parcel): UserItem {
            // Reads seven strings in write order; each !! throws if a null was written at that
            // position.
            return UserItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a patient's full name and family name, mapped from JSON keys by Gson, and carries them
 * across Android parcels by writing and reading the two strings in the same order.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AntrianPatient(
	@field:SerializedName("fullName")
	val fullName: String,
	@field:SerializedName("familyName")
	val familyName: String
): Parcelable {
	/**
	 * Reads fields in the order writeToParcel wrote them; a string read back as null fails the !!
	 * check with NullPointerException.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(fullName)
		parcel.writeString(familyName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AntrianPatient> {
		override fun createFromParcel(parcel: Parcel): AntrianPatient {
			return AntrianPatient(parcel)
		}

		override fun newArray(size: Int): Array<AntrianPatient?> {
			return arrayOfNulls(size)
		}
	}
}

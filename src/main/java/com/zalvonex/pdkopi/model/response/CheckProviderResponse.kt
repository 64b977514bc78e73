/*
 * Wraps a numeric code, a status, a message and a nested DataCheckProvider payload read from the
 * JSON "data" key. It parcels them as an int, then two strings, then the payload written inline.
 * The constructor reads in the same order and hands the rest of the parcel to
 * DataCheckProvider.CREATOR.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckProviderResponse(
	@field:SerializedName("code")
	val code: Int,
	@field:SerializedName("status")
	val status: String,
	@field:SerializedName("message")
	val message: String,
	@field:SerializedName("data")
	val data: DataCheckProvider
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString()!!,
		parcel.readString()!!,
		DataCheckProvider.CREATOR.createFromParcel(parcel)
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(code)
		parcel.writeString(status)
		parcel.writeString(message)
		// This must stay last, because the constructor reads the payload only after both strings.
		data.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CheckProviderResponse> {
		override fun createFromParcel(parcel: Parcel): CheckProviderResponse {
			return CheckProviderResponse(parcel)
		}

		override fun newArray(size: Int): Array<CheckProviderResponse?> {
			return arrayOfNulls(size)
		}
	}
}

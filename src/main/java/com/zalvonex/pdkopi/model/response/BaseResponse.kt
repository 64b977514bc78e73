/*
 * Carries a status and a message string from a JSON reply and makes them Parcelable, writing
 * status before message and reading them back in that order.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BaseResponse(
	@field:SerializedName("status")
	val status: String,
	@field:SerializedName("message")
	val message: String
): Parcelable {
	/**
	 * Either string read back as null fails the !! check with NullPointerException.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(status)
		parcel.writeString(message)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<BaseResponse> {
		override fun createFromParcel(parcel: Parcel): BaseResponse {
			return BaseResponse(parcel)
		}

		override fun newArray(size: Int): Array<BaseResponse?> {
			return arrayOfNulls(size)
		}
	}
}

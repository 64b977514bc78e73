/*
 * Carries token_type, access_token and expires_in from a token JSON response via Gson, and makes
 * them Parcelable so they can be passed between components.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TokenResponse(

	@field:SerializedName("token_type")
	val token_type: String,

	@field:SerializedName("access_token")
	val access_token: String,

	@field:SerializedName("expires_in")
	val expires_in: Int

) : Parcelable {
	/**
	 * Reads the two strings and then the int in the order writeToParcel writes them; !! throws if
	 * either string was written as null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readInt()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(token_type)
		parcel.writeString(access_token)
		// Must stay last to match the constructor's final readInt.
		parcel.writeInt(expires_in)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TokenResponse> {
		override fun createFromParcel(parcel: Parcel): TokenResponse {
			return TokenResponse(parcel)
		}

		override fun newArray(size: Int): Array<TokenResponse?> {
			return arrayOfNulls(size)
		}
	}
}

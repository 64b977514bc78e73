/*
 * Carries a token and a UserItem parsed by Gson, and parcels them as a nested pair: the token
 * string goes first, then UserItem writes its own fields into the same parcel.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zalvonex.pdkopi.model.UserItem

data class LoginResponse(

	@field:SerializedName("token")
	val token: String,

	@field:SerializedName("data")
	val data: UserItem
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(token)
		data.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LoginResponse> {
		override fun createFromParcel(parcel: Parcel): LoginResponse {
			return LoginResponse(
				parcel.readString()!!,
				UserItem.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<LoginResponse?> {
			return arrayOfNulls(size)
		}
	}
}

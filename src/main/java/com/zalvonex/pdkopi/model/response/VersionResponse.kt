/*
 * Wraps a status code and a nested DataVersion payload from JSON, writing the payload's fields
 * inline in the same parcel instead of as a separate Parcelable entry.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VersionResponse(

	@field:SerializedName("status")
	val status: Int,

	@field:SerializedName("data")
	val data: DataVersion

) : Parcelable {
	/**
	 * Status must be read before DataVersion's creator runs, because writeToParcel puts the int
	 * first and the nested fields straight after it.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		DataVersion.CREATOR.createFromParcel(parcel)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(status)
		data.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<VersionResponse> {
		override fun createFromParcel(parcel: Parcel): VersionResponse {
			return VersionResponse(parcel)
		}

		override fun newArray(size: Int): Array<VersionResponse?> {
			return arrayOfNulls(size)
		}
	}
}

/*
 * Maps a person record from JSON by its SerializedName keys and lets it travel in a Parcel as ten
 * strings. writeToParcel and createFromParcel walk the fields in one declared order, so adding,
 * removing or reordering a field means changing both methods together.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetPersonResponse(

	@field:SerializedName("full_name")
	val full_name: String,

	@field:SerializedName("nick_name")
	val nick_name: String,

	@field:SerializedName("email")
	val email: String,

	@field:SerializedName("person_id")
	val person_id: String,

	@field:SerializedName("rm_id")
	val rm_id: String,

	@field:SerializedName("tempat_lahir")
	val tempat_lahir: String,

	@field:SerializedName("tgl_lahir")
	val tgl_lahir: String,

	@field:SerializedName("sex")
	val sex: String,

	@field:SerializedName("no_reg_bpjs")
	val no_reg_bpjs: String,

	@field:SerializedName("alamat")
	val alamat: String? = "",
) : Parcelable {

	/**
	 * This order is the parcel format, because createFromParcel reads by position and the parcel
	 * carries no field tags.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(full_name)
		parcel.writeString(nick_name)
		parcel.writeString(email)
		parcel.writeString(person_id)
		parcel.writeString(rm_id)
		parcel.writeString(tempat_lahir)
		parcel.writeString(tgl_lahir)
		parcel.writeString(sex)
		parcel.writeString(no_reg_bpjs)
		// Only alamat may be written as null; the reader accepts a null there, while a null in any
		// earlier slot makes its !! read throw.
		parcel.writeString(alamat)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Named CREATOR so Android's Parcelable machinery can find it on the class.
	 */
	companion object CREATOR : Parcelable.Creator<GetPersonResponse> {
		override fun createFromParcel(parcel: Parcel): GetPersonResponse {
			return GetPersonResponse(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
			)
		}

		override fun newArray(size: Int): Array<GetPersonResponse?> {
			return arrayOfNulls(size)
		}
	}
}

/*
 * Bundles a patient, a selected doctor and four strings (ward or clinic name, registration number,
 * doctor name and created date), parsed by Gson through the SerializedName keys and passed between
 * Android components as a Parcel. writeToParcel writes the two nested objects first and then the
 * strings. The constructor reads everything back in that same sequence, so the two methods must
 * always change together.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AntrianResponse(
	@field:SerializedName("patient")
	val patient: AntrianPatient,
	@field:SerializedName("selectedDoctor")
	val selectedDoctor: SelectedDoctor,
	@field:SerializedName("wardOrClinicName")
	val wardOrClinicName: String,
	@field:SerializedName("registrationNo")
	val registrationNo: String,
	@field:SerializedName("regDoctorName")
	val regDoctorName: String,
	@field:SerializedName("createdDate")
	val createdDate: String
): Parcelable {
	// Nested objects are written inline, without a class name header
	constructor(parcel: Parcel) : this(
		AntrianPatient.CREATOR.createFromParcel(parcel),
		SelectedDoctor.CREATOR.createFromParcel(parcel),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The patient goes before the doctor to match the constructor. Swapping the two would make
		// each creator read the other's fields.
		patient.writeToParcel(parcel, flags)
		selectedDoctor.writeToParcel(parcel, flags)
		parcel.writeString(wardOrClinicName)
		parcel.writeString(registrationNo)
		parcel.writeString(regDoctorName)
		parcel.writeString(createdDate)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AntrianResponse> {
		override fun createFromParcel(parcel: Parcel): AntrianResponse {
			return AntrianResponse(parcel)
		}

		override fun newArray(size: Int): Array<AntrianResponse?> {
			return arrayOfNulls(size)
		}
	}
}

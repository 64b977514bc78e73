/*
 * Describes one plan entry with network, plan code and plan type strings, read from JSON by Gson
 * and parceled as three strings in a fixed order. DataCheckProvider writes several of these back
 * to back after a count.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataCheckProviderPlan(
	@field:SerializedName("network")
	val network: String,
	@field:SerializedName("plan_code")
	val plan_code: String,
	@field:SerializedName("plan_type")
	val plan_type: String
)
	:Parcelable{
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!
	)

	/**
	 * No length or type header is written, so the reader separates back-to-back plans only by
	 * reading exactly three strings each.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(network)
		parcel.writeString(plan_code)
		parcel.writeString(plan_type)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DataCheckProviderPlan> {
		override fun createFromParcel(parcel: Parcel): DataCheckProviderPlan {
			return DataCheckProviderPlan(parcel)
		}

		override fun newArray(size: Int): Array<DataCheckProviderPlan?> {
			return arrayOfNulls(size)
		}
	}
}

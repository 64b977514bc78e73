/*
 * Holds corporate info, a payor name and a list of plan entries. It parcels them as a string, then
 * a count followed by each plan written inline, then the payor name. The count tells the
 * constructor how many plans to read before it reaches the trailing string.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DataCheckProvider(
	@field:SerializedName("corporate_info")
	val corporate_info: String,
	@field:SerializedName("data")
	val data: ArrayList<DataCheckProviderPlan>,
	@field:SerializedName("payor_name")
	val payor_name: String
	):Parcelable{
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		arrayListOf<DataCheckProviderPlan>().apply {
			// The count comes from writeToParcel. An empty list writes 0, so the loop adds nothing
			// and an empty list comes back.
			val size = parcel.readInt()
			for (i in 0 until size) {
				add(DataCheckProviderPlan.CREATOR.createFromParcel(parcel))
			}
		},
		parcel.readString()!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(corporate_info)
		parcel.writeInt(data.size)
		for (item in data) {
			item.writeToParcel(parcel, flags)
		}
		parcel.writeString(payor_name)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DataCheckProvider> {
		override fun createFromParcel(parcel: Parcel): DataCheckProvider {
			return DataCheckProvider(parcel)
		}

		override fun newArray(size: Int): Array<DataCheckProvider?> {
			return arrayOfNulls(size)
		}
	}
}

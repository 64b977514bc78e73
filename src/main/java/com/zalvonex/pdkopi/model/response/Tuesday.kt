/*
 * Binds the locations, slots and is_selected JSON keys with Gson and implements Parcelable using a
 * length-prefixed slot list between the string and the flag.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tuesday(

	@field:SerializedName("locations")
	val locations: String,

	@field:SerializedName("slots")
	val slots: ArrayList<Slot>,

	@field:SerializedName("is_selected")
	var isSelected: Boolean

) : Parcelable {
	/**
	 * Mirrors writeToParcel field for field; reordering either side shifts every later read and
	 * corrupts the object.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		arrayListOf<Slot>().apply {
			repeat(parcel.readInt()) {
				add(Slot.CREATOR.createFromParcel(parcel))
			}
		},
		parcel.readInt() != 0
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(locations)
		// Writing size first lets the constructor loop exactly that many times, so zero slots
		// produce an empty list.
		parcel.writeInt(slots.size)
		slots.forEach {
			it.writeToParcel(parcel, flags)
		}
		// Encoded as 1 or 0; the constructor treats any nonzero value as true.
		parcel.writeInt(if (isSelected) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Tuesday> {
		override fun createFromParcel(parcel: Parcel): Tuesday {
			return Tuesday(parcel)
		}

		override fun newArray(size: Int): Array<Tuesday?> {
			return arrayOfNulls(size)
		}
	}
}

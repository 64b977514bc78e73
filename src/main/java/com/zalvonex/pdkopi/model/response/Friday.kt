/*
 * Pairs a locations string with its list of Slot entries and a mutable selection flag, decoded by
 * Gson and made Parcelable. Each Slot writes and reads its own parcel layout, so this class only
 * frames the list with a count.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Friday(
    @SerializedName("locations")
    val locations: String,
    @SerializedName("slots")
    val slots: ArrayList<Slot>,
    @SerializedName("is_selected")
    var isSelected : Boolean
): Parcelable {

    // Slots are stored as a count followed by each slot's own parcel data
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readInt().let { size ->
            ArrayList<Slot>(size).apply {
                repeat(size) { add(Slot.CREATOR.createFromParcel(parcel)) }
            }
        },  parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(locations)
            writeInt(slots.size)
            for (slot in slots) {
                slot.writeToParcel(parcel, flags)
            }
            // The Boolean is stored as an int: true is written as 1, and the constructor reads any
            // nonzero value as true. For example, locations with two slots and true is written as
            // string, 2, slot data, slot data, 1.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Friday> {
        override fun createFromParcel(parcel: Parcel): Friday {
            return Friday(parcel)
        }

        override fun newArray(size: Int): Array<Friday?> {
            return arrayOfNulls(size)
        }
    }

}

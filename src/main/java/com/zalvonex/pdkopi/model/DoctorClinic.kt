/*
 * Holds one doctor's schedule entry at a clinic, with cash and insurance time windows and online
 * quota counts, filled by Gson from the JSON keys in SerializedName and passed between Android
 * components as a Parcelable. writeToParcel writes ten strings, four quota ints, three flags and
 * then the nested Clinic. Creator.createFromParcel reads them back in exactly that order, so any
 * field added, removed or reordered must change in both places.
 */
package com.zalvonex.pdkopi.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DoctorClinic(
    @SerializedName("id") val id: String,
    @SerializedName("shift") val shift: String,
    @SerializedName("bpjsCode") val bpjsCode: String,
    @SerializedName("doctorId") val doctorId: String,
    @SerializedName("name") val name: String,
    @SerializedName("schDate") val schDate: String,
    @SerializedName("cashStartime") val cashStartime: String,
    @SerializedName("cashEndtime") val cashEndtime: String,
    @SerializedName("insuranceStarttime") val insuranceStarttime: String,
    @SerializedName("insuranaceEndtime") val insuranaceEndtime: String,
    @SerializedName("cashAllocatedOnlineQuota") val cashAllocatedOnlineQuota: Int,
    @SerializedName("cashUsedOnlineQuota") val cashUsedOnlineQuota: Int,
    @SerializedName("insuranceAllocatedOnlineQuota") val insuranceAllocatedOnlineQuota: Int,
    @SerializedName("insuranceUsedOnlineQuota") val insuranceUsedOnlineQuota: Int,
    @SerializedName("disabled") var disabled: Boolean,
    @SerializedName("notactive") var notactive: Boolean,
    @SerializedName("is_selected") var isSelected: Boolean,
    @SerializedName("clinic") var clinic: Clinic
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(shift)
        parcel.writeString(bpjsCode)
        parcel.writeString(doctorId)
        parcel.writeString(name)
        parcel.writeString(schDate)
        parcel.writeString(cashStartime)
        parcel.writeString(cashEndtime)
        parcel.writeString(insuranceStarttime)
        parcel.writeString(insuranaceEndtime)
        parcel.writeInt(cashAllocatedOnlineQuota)
        parcel.writeInt(cashUsedOnlineQuota)
        parcel.writeInt(insuranceAllocatedOnlineQuota)
        parcel.writeInt(insuranceUsedOnlineQuota)
        // Booleans travel as ints, true as 1 and false as 0; the reader treats any non-zero value
        // as true.
        parcel.writeInt(if (disabled) 1 else 0)
        parcel.writeInt(if (notactive) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        // Clinic appends its own fields to the same parcel, so it goes last and is read back last
        // through Clinic.CREATOR at the matching position.
        clinic.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DoctorClinic> {
        override fun createFromParcel(parcel: Parcel): DoctorClinic {
            // Each readString()!! throws if that slot was written as null, so every string field
            // must be non-null when the object is parceled.
            return DoctorClinic(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                Clinic.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DoctorClinic?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoctorClinic> = Creator()
    }
}

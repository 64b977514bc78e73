/*
 * Carries a patient record that Gson decodes from JSON, with nested MaritalStatusBySearch,
 * MemberBPJS and Address objects, and makes it Parcelable. Strings are written directly. Each
 * nested object writes its own fields inline through its writeToParcel, with no length or null
 * marker, and the Parcel constructor reads them back through each nested CREATOR at the same
 * positions.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetPatientResponse(
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("familyName")
    val familyName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("mrNo")
    val mrNo: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("maritalStatus")
    val maritalStatus: MaritalStatusBySearch,
    @SerializedName("spouseName")
    val spouseName: String,
    @SerializedName("phoneNo")
    val phoneNo: String,
    @SerializedName("birthDate")
    val birthDate: String,
    @SerializedName("birthPlace")
    val birthPlace: String,
    @SerializedName("bpjsNo")
    val bpjsNo: String,
    @SerializedName("lineAddress")
    val lineAddress: String,
    @SerializedName("member")
    val member: MemberBPJS,
    @SerializedName("address")
    val address: Address,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GetPatientResponse> {
        override fun createFromParcel(parcel: Parcel): GetPatientResponse {
            return GetPatientResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetPatientResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The nested objects are read at argument positions six, thirteen and fourteen, matching
     * writeToParcel. Each CREATOR must consume exactly what its writeToParcel wrote, or every
     * later string is read from the wrong offset.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        MaritalStatusBySearch.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        MemberBPJS.CREATOR.createFromParcel(parcel),
        Address.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(familyName)
        parcel.writeString(id)
        parcel.writeString(mrNo)
        parcel.writeString(gender)
        // This is written between gender and spouseName, so the reader must call
        // MaritalStatusBySearch.CREATOR at that same point.
        maritalStatus.writeToParcel(parcel, flags)
        parcel.writeString(spouseName)
        parcel.writeString(phoneNo)
        parcel.writeString(birthDate)
        parcel.writeString(birthPlace)
        parcel.writeString(bpjsNo)
        parcel.writeString(lineAddress)
        // member and address are written back to back with nothing between them, so they must be
        // read in this order.
        member.writeToParcel(parcel, flags)
        address.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}

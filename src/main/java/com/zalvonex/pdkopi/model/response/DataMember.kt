/*
 * Models a member record that Gson parses from JSON through the SerializedName keys, and flattens
 * it into an Android Parcel so it can be passed between components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: ten strings from card_no to gender, then
 * the nested OnlineBenefit's own fields inline.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataMember (

    @SerializedName("card_no" ) val card_no : String,
    @SerializedName("corp_code" ) val corp_code : String,
    @SerializedName("date_of_birth" ) val date_of_birth : String,
    @SerializedName("name" ) val name : String,
    @SerializedName("nik" ) val nik : String,
    @SerializedName("member_type" ) val member_type : String,
    @SerializedName("payor_name" ) val payor_name : String,
    @SerializedName("payor_code" ) val payor_code : String,
    @SerializedName("corporate_info" ) val corporate_info : String,
    @SerializedName("gender" ) val gender : String,
    @SerializedName("online_benefit" ) val online_benefit : OnlineBenefit

): Parcelable {
    /**
     * Rebuilds the object by reading in exactly the order writeToParcel wrote. Each !! expects a
     * non-null string, which matches the non-null String fields that are written.
     */
    constructor(parcel: Parcel) : this(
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
        OnlineBenefit.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(card_no)
        parcel.writeString(corp_code)
        parcel.writeString(date_of_birth)
        parcel.writeString(name)
        parcel.writeString(nik)
        parcel.writeString(member_type)
        parcel.writeString(payor_name)
        parcel.writeString(payor_code)
        parcel.writeString(corporate_info)
        parcel.writeString(gender)
        // Written inline, without a class name, to match createFromParcel
        online_benefit.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when unparceling a DataMember. newArray only
     * allocates null slots for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<DataMember> {
        override fun createFromParcel(parcel: Parcel): DataMember {
            return DataMember(parcel)
        }

        override fun newArray(size: Int): Array<DataMember?> {
            return arrayOfNulls(size)
        }
    }
}

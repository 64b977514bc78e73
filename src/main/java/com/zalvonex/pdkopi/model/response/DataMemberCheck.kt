/*
 * Models a member-check result that Gson reads from JSON, including a list of Plan entries, and
 * makes it Parcelable. Thirteen strings are written and read in the same fixed order, from name to
 * vip. The plan list follows as a count and then each Plan flattened inline with its own
 * writeToParcel. Reordering or adding a field needs matching changes on both sides.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DataMemberCheck (

    @SerializedName("name" ) val name : String,
    @SerializedName("card_no" ) val card_no : String,
    @SerializedName("corp_code" ) val corp_code : String,
    @SerializedName("date_of_birth" ) val date_of_birth : String,
    @SerializedName("employee_id" ) val employee_id : String,
    @SerializedName("policy_no" ) val policy_no : String,
    @SerializedName("nik" ) val nik : String,
    @SerializedName("member_type" ) val member_type : String,
    @SerializedName("payor_name" ) val payor_name : String,
    @SerializedName("payor_code" ) val payor_code : String,
    @SerializedName("corporate_info" ) val corporate_info : String,
    @SerializedName("gender" ) val gender : String,
    @SerializedName("vip" ) val vip : String,
    @SerializedName("plan" ) val plan : ArrayList<Plan>

): Parcelable {
    /**
     * Reads the thirteen strings in write order. The last argument rebuilds the plan list from the
     * count that writeToParcel stored before the items.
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
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { count ->
            ArrayList<Plan>(count).apply {
                // Reads exactly count Plans, each consuming its own fields from the parcel. For
                // example, a stored count of 2 yields a list presized to 2 that holds the next two
                // Plans.
                var i = 0
                while (i != count) {
                    add(Plan.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(card_no)
        parcel.writeString(corp_code)
        parcel.writeString(date_of_birth)
        parcel.writeString(employee_id)
        parcel.writeString(policy_no)
        parcel.writeString(nik)
        parcel.writeString(member_type)
        parcel.writeString(payor_name)
        parcel.writeString(payor_code)
        parcel.writeString(corporate_info)
        parcel.writeString(gender)
        parcel.writeString(vip)
        // Size followed by each plan written inline
        parcel.writeInt(plan.size)
        for (item in plan) {
            item.writeToParcel(parcel, flags)
        }
    }

    /**
     * This is 0 because none of the flattened fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up this CREATOR to rebuild DataMemberCheck instances. newArray only
     * allocates null slots for it to fill.
     */
    companion object CREATOR : Parcelable.Creator<DataMemberCheck> {
        override fun createFromParcel(parcel: Parcel): DataMemberCheck {
            return DataMemberCheck(parcel)
        }

        override fun newArray(size: Int): Array<DataMemberCheck?> {
            return arrayOfNulls(size)
        }
    }
}

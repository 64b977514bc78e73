/*
 * Gson-mapped plan record holding coverage, code, type and start and end dates, all as strings.
 * Its hand-written Parcelable code writes the five strings in declaration order and reads them
 * back in the same order.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Plan(
    @SerializedName("coverage")
    val coverage : String,
    @SerializedName("plan_code")
    val plan_code : String,
    @SerializedName("plan_type")
    val plan_type : String,
    @SerializedName("start_date")
    val start_date : String,
    @SerializedName("end_date")
    val end_date : String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These writes follow constructor order. Because every value is a string, reordering them
        // without also reordering the reads in createFromParcel would silently swap fields.
        parcel.writeString(coverage)
        parcel.writeString(plan_code)
        parcel.writeString(plan_type)
        parcel.writeString(start_date)
        parcel.writeString(end_date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Plan> {
        override fun createFromParcel(parcel: Parcel): Plan {
            return Plan(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!

            )
        }

        override fun newArray(size: Int): Array<Plan?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a single DataMemberCheck read from the "member" JSON key so it can pass through a Parcel,
 * handing all parcel writing and reading to that nested object.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MemberCheck(
    @SerializedName("member")
    val member: DataMemberCheck
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No header is written, so the nested object's data is the whole payload and
        // createFromParcel must read it from the same starting position.
        member.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberCheck> {
        override fun createFromParcel(parcel: Parcel): MemberCheck {
            return MemberCheck(DataMemberCheck.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MemberCheck?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Holds a Gson-mapped locations string, slot list and selection flag. @Parcelize generates the
 * parcel code from these constructor properties, and isSelected alone is mutable.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@Parcelize
data class Monday(
    @SerializedName("locations")
    val locations: String,
    @SerializedName("slots")
    val slots: ArrayList<Slot>,
    @SerializedName("is_selected")
    var isSelected: Boolean
) : Parcelable

/*
 * Holds one item record that Gson decodes from JSON, binding each property to the key in its
 * SerializedName annotation, and makes the record Parcelable so it can pass between Android
 * components. writeToParcel writes all eleven strings in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two lists must change together.
 */
package com.zalvonex.pdkopi.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Elab(
    @SerializedName("id")
    val id:String,
    @SerializedName("nameItem")
    val nameItem:String,
    @SerializedName("codeItem")
    val codeItem:String,
    @SerializedName("createdDate")
    val createdDate:String,
    @SerializedName("polyName")
    val polyName:String,
    @SerializedName("polyCode")
    val polyCode:String,
    @SerializedName("resultDate")
    val resultDate:String,
    @SerializedName("resultDecription")
    val resultDecription:String,
    @SerializedName("resultNote")
    val resultNote:String,
    @SerializedName("displayView")
    val displayView:String,
    @SerializedName("pdfView")
    val pdfView:String,

):Parcelable{
    companion object CREATOR : Parcelable.Creator<Elab> {
        override fun createFromParcel(parcel: Parcel): Elab {
            return Elab(parcel)
        }

        override fun newArray(size: Int): Array<Elab?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the eleven strings by position. If a null string is read, the !! throws
     * NullPointerException and no Elab is built.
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
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order matches the constructor arguments. Adding a field in one place but not the other
     * shifts every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nameItem)
        parcel.writeString(codeItem)
        parcel.writeString(createdDate)
        parcel.writeString(polyName)
        parcel.writeString(polyCode)
        parcel.writeString(resultDate)
        parcel.writeString(resultDecription)
        parcel.writeString(resultNote)
        parcel.writeString(displayView)
        parcel.writeString(pdfView)
    }
}

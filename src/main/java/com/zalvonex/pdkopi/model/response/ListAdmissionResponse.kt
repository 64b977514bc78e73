/*
 * Holds a Gson-parsed reply whose "data" key is a list of AdmissionItem, alongside a success flag
 * and a message.
 */
package com.zalvonex.pdkopi.model.response

import com.google.gson.annotations.SerializedName
import com.zalvonex.pdkopi.model.AdmissionItem

import java.util.ArrayList

data class ListAdmissionResponse(

	@field:SerializedName("data")
	val data: ArrayList<AdmissionItem>,

	@field:SerializedName("success")
	val success: Boolean,

	@field:SerializedName("message")
	val message: String
)

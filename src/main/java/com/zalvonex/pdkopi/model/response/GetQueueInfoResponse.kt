/*
 * Holds a Gson-parsed reply pairing one AntrianItem under "data" with a success flag and a
 * message.
 */
package com.zalvonex.pdkopi.model.response

import com.google.gson.annotations.SerializedName
import com.zalvonex.pdkopi.model.AntrianItem

data class GetQueueInfoResponse(

	@field:SerializedName("data")
	val data: AntrianItem,

	@field:SerializedName("success")
	val success: Boolean,

	@field:SerializedName("message")
	val message: String
)

/*
 * Gson body pairing cardno and dateofbirth, both nullable and defaulting to empty strings rather
 * than null.
 */
package com.zalvonex.pdkopi.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdmMemberAccessMessage (
        @Expose
        @SerializedName("cardno")
        var cardno: String? = "",

        @Expose
        @SerializedName("dateofbirth")
        var dateofbirth: String? = ""
)

/*
 * Gson body sending cardno with regKey; both fields are nullable, mutable and start as empty
 * strings.
 */
package com.zalvonex.pdkopi.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdmMemberCheckMessage(
        @Expose
        @SerializedName("cardno")
        var cardno: String?="",

        @Expose
        @SerializedName("regKey")
        var regKey: String?=""
)

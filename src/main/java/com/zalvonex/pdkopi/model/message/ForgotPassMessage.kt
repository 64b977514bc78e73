/*
 * Gson body of email, hospital_id and password, each a mutable nullable string defaulting to
 * empty, so unset ones serialize as empty strings.
 */
package com.zalvonex.pdkopi.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ForgotPassMessage (

        @Expose
        @SerializedName("email")
        var email: String?="",

        @Expose
        @SerializedName("hospital_id")
        var hospital_id: String?="",

        @Expose
        @SerializedName("password")
        var password: String?=""
)

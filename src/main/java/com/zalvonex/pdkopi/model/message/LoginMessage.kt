/*
 * Login request body of email, password and hospital_id, each nullable and defaulting to an empty
 * string.
 */
package com.zalvonex.pdkopi.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginMessage (
        @Expose
        @SerializedName("email")
        var email: String?="",
        @Expose
        @SerializedName("password")
        var password: String?="",
        @Expose
        @SerializedName("hospital_id")
        var hospital_id: String?=""
)

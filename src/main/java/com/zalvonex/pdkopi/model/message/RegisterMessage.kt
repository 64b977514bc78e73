/*
 * Gson body of eight strings sent under keys matching the property names. Each is mutable,
 * nullable and starts empty, so an untouched field goes out as an empty string, while one set to
 * null is left out under Gson's default settings.
 */
package com.zalvonex.pdkopi.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterMessage (

        @Expose
        @SerializedName("nik")
        var nik: String?="",

        @Expose
        @SerializedName("fullname")
        var fullname: String?="",

        @Expose
        @SerializedName("nickname")
        var nickname: String?="",

        @Expose
        @SerializedName("email")
        var email: String?="",

        @Expose
        @SerializedName("new_pass")
        var new_pass: String?="",

        @Expose
        @SerializedName("confirm_pass")
        var confirm_pass: String?="",


        @Expose
        @SerializedName("person_id")
        var person_id: String?="",


        @Expose
        @SerializedName("hospital_id")
        var hospital_id: String?=""
)

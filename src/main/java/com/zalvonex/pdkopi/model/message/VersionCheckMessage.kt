/*
 * Gson body whose property type is sent under the key platform_id; unlike the other messages, all
 * three fields default to null, not empty.
 */
package com.zalvonex.pdkopi.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VersionCheckMessage (

        @Expose
        @SerializedName("platform_id")
        var type: String? = null,

        @Expose
        @SerializedName("hospital_id")
        var hospital_id: String? = null,

        @Expose
        @SerializedName("version")
        var version: String? = null
)

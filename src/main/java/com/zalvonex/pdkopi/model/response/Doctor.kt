/*
 * Gson keeps only the monday, tuesday and wednesday objects; any other key in the JSON is ignored.
 */
package com.zalvonex.pdkopi.model.response

import com.google.gson.annotations.SerializedName

data class Doctor(
    @SerializedName("monday") val monday: Monday,
    @SerializedName("tuesday") val tuesday: Tuesday,
    @SerializedName("wednesday") val wednesday: Wednesday
)

/*
 * Payload holding corporate_info, payor_name and a list of PlanData entries.
 */
package com.zalvonex.pdkopi.model.message

data class Data(
    val corporate_info: String,
    val data: List<PlanData>,
    val payor_name: String
)

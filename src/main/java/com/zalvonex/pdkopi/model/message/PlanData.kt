/*
 * One plan entry: network, plan_code and plan_type, all non-null strings.
 */
package com.zalvonex.pdkopi.model.message

data class PlanData(
    val network: String,
    val plan_code: String,
    val plan_type: String
)

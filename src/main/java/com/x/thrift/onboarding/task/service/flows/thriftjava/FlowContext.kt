/*
 * Serializable record of a required start location and an optional gated action.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class FlowContext(
    val startLocation: FlowLocation,
    val gatedAction: GatedAction? = null
)

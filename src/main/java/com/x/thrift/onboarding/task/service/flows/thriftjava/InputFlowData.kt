package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * What the client knows about the flow it starts from.
 */
@Serializable
data class InputFlowData(
    val flowContext: FlowContext? = null,
)

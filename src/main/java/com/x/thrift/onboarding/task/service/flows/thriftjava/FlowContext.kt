package com.x.thrift.onboarding.task.service.flows.thriftjava

import app.serialization.WithSerializer

/**
 * Only startLocation is required; gatedAction defaults to null and may be omitted.
 */
@WithSerializer
data class FlowContext(
    val startLocation: FlowLocation,
    val gatedAction: GatedAction? = null
)

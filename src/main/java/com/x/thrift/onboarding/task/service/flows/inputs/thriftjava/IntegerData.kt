package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.serialization.WithSerializer

/**
 * An omitted result becomes 0, so it equals an explicit zero.
 */
@WithSerializer
data class IntegerData(
        val result: Int = 0
) {
    companion object
}

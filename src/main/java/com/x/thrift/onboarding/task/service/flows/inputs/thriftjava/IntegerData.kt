/*
 * Carries a single Int result, which becomes 0 when the field is absent from decoded input.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class IntegerData(
        val result: Int = 0
) {
    companion object
}

/*
 * Carries one response string, which takes its default value when the field is absent from decoded
 * input.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class JsInstrumentationResponse(
        val response: String = ""
) {
    companion object
}

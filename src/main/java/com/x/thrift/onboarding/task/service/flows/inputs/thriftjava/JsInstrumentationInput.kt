/*
 * Pairs a required link with an optional response string, which stays null when the input does not
 * supply it.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class JsInstrumentationInput(
        val link: InputLinkType,
        val response: String? = null
) {
    companion object
}

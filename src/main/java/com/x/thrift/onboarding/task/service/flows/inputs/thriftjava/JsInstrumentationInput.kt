package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.serialization.WithSerializer

/**
 * The link field is required; a null response marks it as absent.
 */
@WithSerializer
data class JsInstrumentationInput(
        val link: InputLinkType,
        val response: String? = null
) {
    companion object
}

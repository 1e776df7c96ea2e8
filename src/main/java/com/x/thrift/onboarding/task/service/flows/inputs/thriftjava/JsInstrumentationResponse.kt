package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.serialization.WithSerializer

/**
 * An omitted response becomes an empty string, so it is never null.
 */
@WithSerializer
data class JsInstrumentationResponse(
        val response: String = ""
) {
    companion object
}

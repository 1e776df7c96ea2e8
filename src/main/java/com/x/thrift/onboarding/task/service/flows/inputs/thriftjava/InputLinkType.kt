package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.serialization.WithSerializer

/**
 * An omitted link becomes an empty string, so the field is never null.
 */
@WithSerializer
data class InputLinkType(
        val link: String = ""
) {
    companion object
}

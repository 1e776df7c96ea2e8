package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.serialization.WithSerializer

/**
 * Null hidden and false are distinct, so HiddenInputField() never equals HiddenInputField(false).
 */
@WithSerializer
data class HiddenInputField(
        val hidden: Boolean? = null
) {
    companion object
}

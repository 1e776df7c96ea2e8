package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.serialization.WithSerializer

/**
 * The link field has no default, so every instance must be given one.
 */
@WithSerializer
data class MenuDialogInput(
        val link: InputLinkType
) {
    companion object
}

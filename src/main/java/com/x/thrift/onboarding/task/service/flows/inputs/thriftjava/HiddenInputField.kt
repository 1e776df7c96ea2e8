/*
 * Holds one optional hidden flag for kotlinx.serialization, staying null when the input omits it.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class HiddenInputField(
        val hidden: Boolean? = null
) {
    companion object
}

/*
 * Wraps one required InputLinkType link, so decoding fails if the link field is missing.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class InAppNotificationInput(
        val link: InputLinkType
) {
    companion object
}

/*
 * Wraps one InputLinkType with no default, so decoding always needs the link field.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ShowCodeInput(
    val `link`: InputLinkType,
)

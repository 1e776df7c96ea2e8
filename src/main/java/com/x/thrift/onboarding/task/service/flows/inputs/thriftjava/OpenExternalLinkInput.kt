/*
 * Serializable wrapper around one InputLinkType, which must be present when decoding.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class OpenExternalLinkInput(
  public val link: InputLinkType,
) {
  public companion object {
    }
}

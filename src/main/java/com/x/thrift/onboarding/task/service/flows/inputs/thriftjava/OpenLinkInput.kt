/*
 * Serializable holder of a string link, which decodes as an empty string when absent.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class OpenLinkInput(
  public val link: String = "",
) {
  public companion object {
    }
}

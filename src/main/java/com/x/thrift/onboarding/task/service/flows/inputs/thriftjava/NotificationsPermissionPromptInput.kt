/*
 * Serializable wrapper around one InputLinkType; decoding fails when link is missing.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class NotificationsPermissionPromptInput(
  public val link: InputLinkType,
) {
  public companion object {
    }
}

package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.serialization.WithSerializer

/**
 * link is the only field and has no default, so every instance must supply one.
 */
@WithSerializer
public data class NotificationsPermissionPromptInput(
  public val link: InputLinkType,
) {
  public companion object {
    }
}

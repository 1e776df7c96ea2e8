package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.serialization.WithSerializer

/**
 * link has no default; the empty companion still allows extension functions on
 * OpenExternalLinkInput.Companion.
 */
@WithSerializer
public data class OpenExternalLinkInput(
  public val link: InputLinkType,
) {
  public companion object {
    }
}

package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.serialization.WithSerializer

/**
 * link defaults to an empty string, so OpenLinkInput() is valid and equals any other instance
 * built without arguments.
 */
@WithSerializer
public data class OpenLinkInput(
  public val link: String = "",
) {
  public companion object {
    }
}

package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.serialization.WithSerializer

/**
 * link defaults to an empty string and challengeResponse to null, so both may be left out.
 */
@WithSerializer
public data class PasskeyInput(
  public val link: String = "",
  public val challengeResponse: String? = null,
) {
  public companion object {
    }
}

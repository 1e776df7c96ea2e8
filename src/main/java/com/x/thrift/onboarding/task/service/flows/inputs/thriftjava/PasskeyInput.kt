/*
 * Serializable pair of a string link, empty by default, and an optional challengeResponse that is
 * null by default.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class PasskeyInput(
  public val link: String = "",
  public val challengeResponse: String? = null,
) {
  public companion object {
    }
}

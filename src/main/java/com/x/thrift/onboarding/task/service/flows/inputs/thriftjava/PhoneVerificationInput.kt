/*
 * Serializable phone verification input in which link is required. code, normalizedPhone and
 * byVoice default to null and may be left out when decoding.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class PhoneVerificationInput(
  public val link: InputLinkType,
  public val code: String? = null,
  public val normalizedPhone: String? = null,
  public val byVoice: Boolean? = null,
) {
  public companion object {
    }
}

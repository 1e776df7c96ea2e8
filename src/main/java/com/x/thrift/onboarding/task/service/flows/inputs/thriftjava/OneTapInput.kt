/*
 * Serializable one-tap input in which every property has a default, so decoding an empty object
 * succeeds. In that case link becomes an empty string and provider, state, the token fields,
 * scopes and inputType all become null.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider

@Serializable
public data class OneTapInput(
  public val link: String = "",
  public val provider: SignOnProvider? = null,
  public val state: String? = null,
  public val idToken: String? = null,
  public val displayName: String? = null,
  public val accessToken: String? = null,
  public val authCode: String? = null,
  public val scopes: List<String>? = null,
  public val inputType: OneTapInputType? = null,
) {
  public companion object {
    }
}

package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * An endpoint the client calls back when the owning prompt is shown or dismissed.
 */
@Serializable
public data class Callback(
  public val endpoint: String = "",
)

package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * @serial com.x.thrift.onboarding.injections.thriftjava.ClientEventInfo
 */
@Serializable
public data class ClientEventInfo(
  public val component: String? = null,
  public val element: String? = null,
  public val action: String? = null,
)

package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * @serial com.x.thrift.onboarding.injections.thriftjava.DismissInfo
 */
@Serializable
public data class DismissInfo(
  public val callbacks: List<Callback>? = null,
)

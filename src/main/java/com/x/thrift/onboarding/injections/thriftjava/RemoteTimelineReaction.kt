package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A reaction fetched from requestUrl, given up after timeoutInSeconds.
 */
@Serializable
public data class RemoteTimelineReaction(
  public val requestUrl: String,
  public val timeoutInSeconds: Short? = null,
)

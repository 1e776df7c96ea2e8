/*
 * A timeline reaction; execution has no default, so decoding fails if it is absent.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class TimelineReaction(
  public val execution: TimelineReactionExecution,
)

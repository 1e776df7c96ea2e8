package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * The reactions an immediate timeline reaction shows (the list the serializer supplier builds
 * over ImmediateReaction).
 */
@Serializable
public data class ImmediateTimelineReaction(
  public val reactions: List<ImmediateReaction> = emptyList(),
)

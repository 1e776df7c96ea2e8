package com.x.thrift.onboarding.injections.thriftjava

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.Serializable

/**
 * @serial com.x.thrift.onboarding.injections.thriftjava.GraphQLRemoteTimelineReaction
 */
@Serializable
public data class GraphQLRemoteTimelineReaction(
  public val timeline: TimelineKey,
  public val timeoutInSeconds: Short? = null,
  public val timelineId: String? = null,
)

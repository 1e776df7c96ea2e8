package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * The tweet triggers attached to one timeline entry.
 */
@Serializable
public data class TimelineItemReactiveTriggers(
  public val entryId: String = "",
  public val tweetReactiveTriggers: List<TweetReactiveTrigger> = emptyList(),
)

/*
 * A serializable pairing of a TweetAction with a TimelineReaction; neither field has a default.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TweetReactiveTrigger(
    val tweetAction: TweetAction,
    val reaction: TimelineReaction,
) {
    companion object
}

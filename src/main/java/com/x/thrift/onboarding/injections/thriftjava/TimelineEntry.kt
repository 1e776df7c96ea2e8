package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.TimelineEntryTweetSerializer
import kotlinx.serialization.Serializable

/**
 * An entry of a timeline: a tweet, or a variant this client does not know.
 */
@Serializable
sealed class TimelineEntry {
    @Serializable(with = TimelineEntryTweetSerializer::class)
    data class Tweet(
        val tweet: TweetTimelineEntry
    ) : TimelineEntry() {
        override fun toString(): String = "TimelineEntry(tweet=$tweet)"
    }

    /**
     * A variant this client does not know; it carries nothing.
     */
    @Serializable
    object Unknown : TimelineEntry()

    companion object
}

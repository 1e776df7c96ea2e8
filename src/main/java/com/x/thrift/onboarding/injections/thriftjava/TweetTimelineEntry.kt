package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * An absent tweetId decodes as 0; the other two fields decode as null.
 */
@Serializable
data class TweetTimelineEntry(
    val tweetId: Long = 0L,
    val inNetworkStatus: InNetworkStatus? = null,
    val relevanceScore: Double? = null,
) {
    companion object
}

package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * The tweet and its author that a follow prompt is shown beside; both decode as 0 when absent.
 */
@Serializable
data class ContextualFollowPromptContext(
    val tweetId: Long = 0L,
    val authorId: Long = 0L,
) {
    /**
     * Takes the presence mask the hand-written serializer passes between the two ids; an id it
     * did not read arrives as 0, the default.
     */
    constructor(tweetId: Long, seen: Int, authorId: Long) : this(tweetId, authorId)
}

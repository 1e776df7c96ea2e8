/*
 * Identifies a tweet and optionally its author; a missing tweetId decodes as 0 and a missing
 * authorId as null.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TweetData(
    val tweetId: Long = 0,
    val authorId: Long? = null,
)

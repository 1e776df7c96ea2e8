/*
 * Serializable tweet id with a required action; decoding fails without action but sets tweetId to
 * 0 if absent.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TweetContext(
    val tweetId: Long = 0L,
    val action: TweetActionType,
)

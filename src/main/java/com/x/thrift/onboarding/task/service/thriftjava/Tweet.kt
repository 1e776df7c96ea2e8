/*
 * Serializable tweet reference holding only an id, which becomes 0 when decoded input omits it.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class Tweet(val tweetId: Long = 0L)

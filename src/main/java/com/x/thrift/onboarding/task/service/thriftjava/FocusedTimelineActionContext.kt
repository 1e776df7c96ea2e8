package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * The tweet a focused timeline action was taken on.
 */
@Serializable
data class FocusedTimelineActionContext(
    val tweetId: Long = 0L,
)

package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * The user a header shows.
 */
@Serializable
data class User(
    val id: Long = 0L,
    val screenName: String? = null,
)

/*
 * Serializable user id with a required action; decoding fails without action but sets userId to 0
 * if absent.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class UserContext(
    val userId: Long = 0L,
    val action: UserActionType,
)

/*
 * A serializable enum of four user actions: follow, unfollow, block, mute.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class UserActionType {
    FOLLOW, UNFOLLOW, BLOCK, MUTE;

    companion object
}

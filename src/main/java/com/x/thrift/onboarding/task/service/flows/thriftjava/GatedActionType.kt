/*
 * Gated action kinds (follow, like, retweet or reply) as a serializable enum.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class GatedActionType {
    FOLLOW, LIKE, RETWEET, REPLY;

    companion object
}

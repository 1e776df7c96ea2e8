package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * How a timeline reaction runs: remotely, through GraphQL, or immediately.
 */
@Serializable
sealed class TimelineReactionExecution {
    /**
     * A variant this client does not know; it carries nothing.
     */
    @Serializable
    object Unknown : TimelineReactionExecution()

    companion object
}

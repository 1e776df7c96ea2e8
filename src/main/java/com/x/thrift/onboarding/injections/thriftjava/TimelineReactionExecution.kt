package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.TimelineReactionExecutionImmediateSerializer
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

    /** The GraphQL variant, declared in TimelineReactionExecution$GraphQLRemote.kt. */
    typealias GraphQLRemote = `TimelineReactionExecution$GraphQLRemote`

    /** The remote variant, declared in TimelineReactionExecution$Remote.kt. */
    typealias Remote = `TimelineReactionExecution$Remote`

    /**
     * The reaction shown at once, without a request.
     */
    @Serializable(with = TimelineReactionExecutionImmediateSerializer::class)
    data class Immediate(
        val immediate: ImmediateTimelineReaction
    ) : TimelineReactionExecution() {
        override fun toString(): String = "TimelineReactionExecution(immediate=$immediate)"
    }

    companion object
}

/*
 * The GraphQL variant of TimelineReactionExecution, reached through its GraphQLRemote alias;
 * toString prints the sealed parent's name.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineReactionExecution$GraphQLRemote`(
    val graphQLRemote: GraphQLRemoteTimelineReaction
) : TimelineReactionExecution() {
    override fun toString(): String = "TimelineReactionExecution(graphQLRemote=$graphQLRemote)"
}

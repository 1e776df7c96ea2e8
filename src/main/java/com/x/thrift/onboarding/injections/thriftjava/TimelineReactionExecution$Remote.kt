/*
 * The remote variant of TimelineReactionExecution, reached through its Remote alias; toString
 * names the parent type.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineReactionExecution$Remote`(
    val remote: RemoteTimelineReaction
) : TimelineReactionExecution() {
    override fun toString(): String = "TimelineReactionExecution(remote=$remote)"
}

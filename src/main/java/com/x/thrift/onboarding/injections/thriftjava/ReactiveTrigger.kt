package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * What makes a prompt react: a tweet action (ReactiveTrigger\$TweetReactiveTrigger) or timeline item triggers.
 */
@Serializable
sealed class ReactiveTrigger {
    /**
     * A variant this client does not know; it carries nothing.
     */
    @Serializable
    object Unknown : ReactiveTrigger()

    /** The timeline-item variant, declared in ReactiveTrigger$TimelineItemReactiveTriggers.kt. */
    typealias TimelineItemReactiveTriggers = `ReactiveTrigger$TimelineItemReactiveTriggers`

    /** The tweet variant, declared in ReactiveTrigger$TweetReactiveTrigger.kt. */
    typealias TweetReactiveTrigger = `ReactiveTrigger$TweetReactiveTrigger`

    companion object
}

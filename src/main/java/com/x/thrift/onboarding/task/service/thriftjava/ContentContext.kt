package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * What a reactive prompt is about: a tweet, a user, a follow prompt or a focused timeline action.
 */
@Serializable
sealed class ContentContext {
    /**
     * A variant this client does not know; it carries nothing.
     */
    @Serializable
    object Unknown : ContentContext()

    /**
     * The secondary constructors take the presence mask that the hand-written serializers pass
     * (bit 0: value was read); a missing value fails as the plugin's serializers do.
     */
    @Serializable
    data class TweetContext(val value: com.x.thrift.onboarding.task.service.thriftjava.TweetContext) : ContentContext() {
        constructor(seen: Int, value: com.x.thrift.onboarding.task.service.thriftjava.TweetContext?) :
            this(value ?: throw MissingFieldException("value", serializer().descriptor.serialName))
    }

    @Serializable
    data class UserContext(val value: com.x.thrift.onboarding.task.service.thriftjava.UserContext) : ContentContext() {
        constructor(seen: Int, value: com.x.thrift.onboarding.task.service.thriftjava.UserContext?) :
            this(value ?: throw MissingFieldException("value", serializer().descriptor.serialName))
    }

    @Serializable
    data class ContextualFollowPromptContext(val value: com.x.thrift.onboarding.task.service.thriftjava.ContextualFollowPromptContext) : ContentContext() {
        constructor(seen: Int, value: com.x.thrift.onboarding.task.service.thriftjava.ContextualFollowPromptContext?) :
            this(value ?: throw MissingFieldException("value", serializer().descriptor.serialName))
    }

    @Serializable
    data class FocusedTimelineActionContext(val value: com.x.thrift.onboarding.task.service.thriftjava.FocusedTimelineActionContext) : ContentContext() {
        constructor(seen: Int, value: com.x.thrift.onboarding.task.service.thriftjava.FocusedTimelineActionContext?) :
            this(value ?: throw MissingFieldException("value", serializer().descriptor.serialName))
    }

    companion object
}

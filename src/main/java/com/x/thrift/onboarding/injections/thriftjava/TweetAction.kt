package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The action on a tweet that sets off a reactive trigger.
 */
@Serializable
enum class TweetAction {
    LIKE, RETWEET, REPLY, BOOKMARK;

    companion object {
        /**
         * The serializer, built once on first use; Java callers read it through this field.
         */
        @JvmField
        val serializerDelegate: Lazy<KSerializer<TweetAction>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}

package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

/**
 * An absent tweetId decodes as 0; the other two fields decode as null.
 */
@Serializable
data class TweetTimelineEntry(
    val tweetId: Long = 0L,
    val inNetworkStatus: InNetworkStatus? = null,
    val relevanceScore: Double? = null,
) {
    /**
     * The serializer's constructor: seen1 has bit n set for each element read. Elements not read
     * arrive as 0/null, which are also their defaults.
     */
    constructor(seen1: Int, tweetId: Long, inNetworkStatus: InNetworkStatus?, relevanceScore: Double?) :
        this(tweetId, inNetworkStatus, relevanceScore)

    @Suppress("UNCHECKED_CAST")
    companion object {
        /** The element serializers, by element index. */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazy { Long.serializer() as KSerializer<Any> },
            lazy { InNetworkStatus.serializer() as KSerializer<Any> },
            lazy { Double.serializer() as KSerializer<Any> },
        )
    }
}

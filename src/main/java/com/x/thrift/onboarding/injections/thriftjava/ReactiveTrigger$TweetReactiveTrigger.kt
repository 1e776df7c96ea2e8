/*
 * ReactiveTrigger variant wrapping one required TweetReactiveTrigger value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `ReactiveTrigger$TweetReactiveTrigger`(
    val tweetReactiveTrigger: com.x.thrift.onboarding.injections.thriftjava.TweetReactiveTrigger
) : ReactiveTrigger() {
    /**
     * Uses the base name ReactiveTrigger rather than the subclass name, like its sibling variant.
     */
    override fun toString(): String =
        "ReactiveTrigger(tweetReactiveTrigger=$tweetReactiveTrigger)"
}

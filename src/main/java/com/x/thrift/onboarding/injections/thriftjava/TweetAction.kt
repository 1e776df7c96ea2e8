package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class TweetAction {
    LIKE, RETWEET, REPLY, BOOKMARK;

    companion object
}

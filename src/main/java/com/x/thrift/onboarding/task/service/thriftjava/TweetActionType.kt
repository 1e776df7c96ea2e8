/*
 * A serializable enum of four tweet actions: like, retweet, reply, bookmark.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class TweetActionType {
    LIKE, RETWEET, REPLY, BOOKMARK;

    companion object
}

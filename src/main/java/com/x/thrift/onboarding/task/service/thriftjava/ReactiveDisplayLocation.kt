/*
 * A serializable enum of three display locations: timeline, tweet detail and profile.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class ReactiveDisplayLocation {
    TIMELINE, TWEET_DETAIL, PROFILE;

    companion object
}

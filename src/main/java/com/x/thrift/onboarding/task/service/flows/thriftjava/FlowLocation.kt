package com.x.thrift.onboarding.task.service.flows.thriftjava

import app.serialization.WithSerializer

/**
 * Only location is required. Nothing checks profile, tweet, search or event against it, so several
 * or none may be set.
 */
@WithSerializer
data class FlowLocation(
    val location: FlowLocationType,
    val profile: ProfileData? = null,
    val tweet: TweetData? = null,
    val search: SearchData? = null,
    val event: EventData? = null
)

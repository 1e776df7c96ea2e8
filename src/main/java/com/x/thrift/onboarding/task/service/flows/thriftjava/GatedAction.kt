package com.x.thrift.onboarding.task.service.flows.thriftjava

import app.serialization.WithSerializer

/**
 * Only action is required; tweetId and userId are not checked against it.
 */
@WithSerializer
data class GatedAction(
    val action: GatedActionType,
    val tweetId: Long? = null,
    val userId: Long? = null
)

/*
 * Serializable holder of one user id, which defaults to 0 when it is omitted.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SelectedUserRecommendations(
    val userId: Long = 0.toLong(),
)

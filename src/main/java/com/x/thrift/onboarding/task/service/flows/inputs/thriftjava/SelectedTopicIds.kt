/*
 * Serializable holder of one topic id, which defaults to an empty string when it is omitted.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SelectedTopicIds(
    val topicId: String = "",
)

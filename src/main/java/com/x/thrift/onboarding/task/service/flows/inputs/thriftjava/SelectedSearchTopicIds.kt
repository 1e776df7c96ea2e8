/*
 * One selected search topic id, held as a string and defaulted when missing from input.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SelectedSearchTopicIds(
    val topicId: String = "",
)

/*
 * Serializable input with a required link and two nullable topic-id lists; kotlinx uses the
 * empty-list defaults only when a key is absent.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TopicsSelectorInput(
    val link: InputLinkType,
    val selectedTopicIds: List<SelectedTopicIds>? = listOf(),
    val selectedSearchTopicIds: List<SelectedSearchTopicIds>? = listOf()
)

/*
 * Describes a subtask with an optional persisted data type; decoding requires both nextLink and
 * failLink.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class FetchPersistedDataSubtask(
    val dataType: PersistedDataType? = null,
    val nextLink: NavigationLink,
    val failLink: NavigationLink
)

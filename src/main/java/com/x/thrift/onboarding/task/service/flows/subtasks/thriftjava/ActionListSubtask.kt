/*
 * Serializable subtask in which the header and action items are required, while the next and skip
 * links default to null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ActionListSubtask(
    val header_: Header,
    val nextLink: NavigationLink? = null,
    val skipLink: NavigationLink? = null,
    val actionItems: List<ActionListItem>,
)

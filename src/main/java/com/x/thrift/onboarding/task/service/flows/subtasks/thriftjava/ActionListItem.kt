/*
 * Serializable list item pairing a required action type with its required action data.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ActionListItem(
    val actionType: ActionType,
    val actionData: ActionListData,
)

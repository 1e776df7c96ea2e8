/*
 * Serializable pair of text data and link data, each optional and null by default.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ActionListData(
    val textData: ActionTextData? = null,
    val linkData: ActionLinkData? = null,
)

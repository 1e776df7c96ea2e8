/*
 * A subtask holding next and fail navigation links; decoding needs both because neither has a
 * default.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class FetchTemporaryPasswordSubtask(
    val nextLink: NavigationLink,
    val failLink: NavigationLink
)

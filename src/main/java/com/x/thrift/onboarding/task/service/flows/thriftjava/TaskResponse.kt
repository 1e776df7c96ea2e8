/*
 * Describes a serializable task response whose subtask list is required on decode; token and
 * status default to empty and error to null.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TaskResponse(
    val flowToken: String = "",
    val status: String = "",
    val error: TaskResponseError? = null,
    val subtasks: List<Subtask>,
)

package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * The answer to one subtask, keyed by its id.
 */
@Serializable
data class SubtaskInput(
    val subtaskId: String = "",
    val enterText: String? = null,
)

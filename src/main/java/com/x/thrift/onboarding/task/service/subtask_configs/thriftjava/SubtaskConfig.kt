package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import kotlinx.serialization.Serializable

/**
 * How one subtask of a task is set up.
 */
@Serializable
data class SubtaskConfig(
    val subtaskId: String = "",
    val subtaskType: String = "",
)

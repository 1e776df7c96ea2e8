/*
 * Carries a named task configuration with its subtask configs for kotlinx.serialization;
 * subtaskConfigs has no default, so it is required when decoding.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig
import kotlinx.serialization.Serializable

@Serializable
data class TaskConfig(
    val name: String = "",
    val subtaskConfigs: List<SubtaskConfig>,
    val identifier: String? = null,
    val productId: String? = null,
)

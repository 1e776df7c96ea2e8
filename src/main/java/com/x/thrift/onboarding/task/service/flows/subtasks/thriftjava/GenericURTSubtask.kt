/*
 * Carries an optional subtask id; an empty input object decodes it to null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class GenericURTSubtask(
    val subtaskId: String? = null
)

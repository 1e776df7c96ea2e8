/*
 * Serializable holder for a single optional subtaskId, which is null when the input leaves it out.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class InstructionInjection(
    val subtaskId: String? = null
)

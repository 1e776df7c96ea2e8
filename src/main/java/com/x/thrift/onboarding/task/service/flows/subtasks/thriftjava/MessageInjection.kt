/*
 * Carries only an optional subtask id, so an empty JSON object decodes to an instance with a null
 * id.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class MessageInjection(val subtaskId: String? = null)

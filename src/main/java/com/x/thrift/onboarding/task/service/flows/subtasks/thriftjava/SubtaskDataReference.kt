/*
 * Names a subtask by id together with a key; both default to empty strings when omitted.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SubtaskDataReference(val subtaskId: String = "", val key: String = "")

/*
 * Serializable picker result whose subtaskId and selectedItems are both optional and are null when
 * missing.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class InterestPickerSubtask(
  val subtaskId: String? = null,
  val selectedItems: List<String>? = null,
)

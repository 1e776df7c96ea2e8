package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.serialization.WithSerializer

/**
 * Both fields may be null; null selectedItems is not equal to an empty list.
 */
@WithSerializer
data class InterestPickerSubtask(
  val subtaskId: String? = null,
  val selectedItems: List<String>? = null,
)

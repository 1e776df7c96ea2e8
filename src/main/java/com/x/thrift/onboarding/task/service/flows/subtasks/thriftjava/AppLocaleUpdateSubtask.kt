package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.serialization.WithSerializer

/**
 * Its only field is optional, so AppLocaleUpdateSubtask() builds an instance with subtaskId null.
 */
@WithSerializer
public data class AppLocaleUpdateSubtask(
  public val subtaskId: String? = null,
)

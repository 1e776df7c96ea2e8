package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.serialization.WithSerializer

/**
 * subtaskId defaults to null, so the no-argument constructor is valid and leaves it unset.
 */
@WithSerializer
public data class AppDownloadCTASubtask(
  public val subtaskId: String? = null,
)

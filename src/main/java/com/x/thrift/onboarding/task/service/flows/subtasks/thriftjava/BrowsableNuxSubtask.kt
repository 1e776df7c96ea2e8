package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.serialization.WithSerializer

/**
 * subtaskId defaults to null, so BrowsableNuxSubtask() with no arguments is a valid instance.
 */
@WithSerializer
public data class BrowsableNuxSubtask(
  public val subtaskId: String? = null,
)

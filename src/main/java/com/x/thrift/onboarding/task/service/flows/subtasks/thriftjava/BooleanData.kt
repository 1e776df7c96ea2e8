package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.serialization.WithSerializer

/** @property initialValue The initial boolean value. */
@WithSerializer
public data class BooleanData(
  public val initialValue: Boolean? = null,
)

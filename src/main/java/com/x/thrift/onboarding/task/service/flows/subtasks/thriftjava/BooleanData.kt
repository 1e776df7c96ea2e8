package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/** @property initialValue The initial boolean value. */
@Serializable
public data class BooleanData(
  public val initialValue: Boolean? = null,
)

/*
 * Serializable subtask in which only nextLink is required, while url and timeoutMs have declared
 * defaults.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class JsInstrumentationSubtask(
  val url: String = "",
  val timeoutMs: Long = 0L,
  val nextLink: NavigationLink,
)

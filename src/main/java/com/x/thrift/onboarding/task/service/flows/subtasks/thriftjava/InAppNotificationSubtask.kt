/*
 * Serializable subtask value in which message and nextLink must be present, while waitTimeMs falls
 * back to 0 when absent.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class InAppNotificationSubtask(
  val message: RichText,
  val nextLink: NavigationLink,
  val waitTimeMs: Int = 0,
)

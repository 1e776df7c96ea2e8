package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.serialization.WithSerializer

/**
 * message and nextLink are required; waitTimeMs falls back to 0 when omitted.
 */
@WithSerializer
data class InAppNotificationSubtask(
  val message: RichText,
  val nextLink: NavigationLink,
  val waitTimeMs: Int = 0,
)

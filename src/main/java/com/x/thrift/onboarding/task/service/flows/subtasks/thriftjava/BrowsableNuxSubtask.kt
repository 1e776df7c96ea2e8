/*
 * Data holder for one optional subtask id; an absent field decodes as null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class BrowsableNuxSubtask(
  public val subtaskId: String? = null,
)

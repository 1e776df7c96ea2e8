/*
 * Serializable subtask holding one required navigation link and no other fields.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class AppAttestationSubtask(
    val nextLink: NavigationLink,
)

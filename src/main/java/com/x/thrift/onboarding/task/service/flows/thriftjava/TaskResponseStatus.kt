/*
 * Wraps a single status string in a serializable type, and the string falls back to empty when it
 * is absent from the input.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TaskResponseStatus(
    val status: String = "",
)

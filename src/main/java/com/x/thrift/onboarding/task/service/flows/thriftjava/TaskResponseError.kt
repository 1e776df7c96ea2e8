/*
 * Pairs an error code with its message, and each falls back to an empty string when absent.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TaskResponseError(
    val errorCode: String = "",
    val errorString: String = "",
)

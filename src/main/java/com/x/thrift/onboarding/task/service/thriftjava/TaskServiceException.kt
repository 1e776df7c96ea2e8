/*
 * Serializable exception pairing a required service error code with an optional message.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TaskServiceException(
    val errorCode: TaskServiceErrorCode,
    val message_: String? = null,
) : Exception() {
    /**
     * message_ is not passed to Exception(), so the inherited message stays null and this string
     * is the only place message_ shows up.
     */
    override fun toString(): String = "TaskServiceException(errorCode=${errorCode}, message_=${message_})"
}

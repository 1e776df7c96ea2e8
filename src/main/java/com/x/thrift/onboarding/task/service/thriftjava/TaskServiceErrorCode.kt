/*
 * A serializable enum of four error codes, from internal error to rate limiting.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class TaskServiceErrorCode {
    INTERNAL_ERROR, INVALID_REQUEST, FLOW_NOT_FOUND, RATE_LIMITED;

    companion object
}

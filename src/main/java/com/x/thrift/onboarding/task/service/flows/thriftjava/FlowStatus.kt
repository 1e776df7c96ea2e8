/*
 * Flow states STARTED, COMPLETED or ABORTED as a serializable enum.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class FlowStatus {
    STARTED, COMPLETED, ABORTED;

    companion object
}

/*
 * Button sizes SMALL, NORMAL or LARGE as a serializable enum.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class ButtonSize {
    SMALL, NORMAL, LARGE;

    companion object
}

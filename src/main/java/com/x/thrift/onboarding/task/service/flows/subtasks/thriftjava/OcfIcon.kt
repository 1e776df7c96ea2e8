/*
 * OcfIcon kinds (none, info, checkmark or warning) as a serializable enum.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class OcfIcon {
    NONE, INFO, CHECKMARK, WARNING;

    companion object
}

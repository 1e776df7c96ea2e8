/*
 * Button styles (primary, secondary, text or destructive) as a serializable enum.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class ButtonStyle {
    PRIMARY, SECONDARY, TEXT, DESTRUCTIVE;

    companion object
}

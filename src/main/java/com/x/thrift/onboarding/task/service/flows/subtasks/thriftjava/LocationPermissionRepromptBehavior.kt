/*
 * Location permission reprompt behaviours, NONE or OPEN_SETTINGS, as a serializable enum.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class LocationPermissionRepromptBehavior {
    NONE, OPEN_SETTINGS;

    companion object
}

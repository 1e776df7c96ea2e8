/*
 * Serializable link entry with a required link and completion flag, and an icon that defaults to
 * null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ActionLinkData(
    val link: NavigationLink,
    val completed: Boolean,
    val icon: IconWrapper? = null,
)

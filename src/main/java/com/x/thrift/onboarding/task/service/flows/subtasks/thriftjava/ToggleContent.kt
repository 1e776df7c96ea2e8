/*
 * Optional RichText actionText and an optional list of SettingsValue components, both null by
 * default.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ToggleContent(val actionText: RichText? = null, val components: List<SettingsValue>? = null)

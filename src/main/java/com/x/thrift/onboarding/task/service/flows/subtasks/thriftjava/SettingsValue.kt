package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * One toggle of a settings list: its key, its label and whether it is on.
 */
@Serializable
data class SettingsValue(
    val key: String = "",
    val label: RichText? = null,
    val booleanValue: Boolean? = null,
)

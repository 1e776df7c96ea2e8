/*
 * Holds a required list of setting responses and an optional link string that defaults to empty.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SettingsListInput(
    val settingResponses: List<SettingResponse>,
    val link: String = "",
)

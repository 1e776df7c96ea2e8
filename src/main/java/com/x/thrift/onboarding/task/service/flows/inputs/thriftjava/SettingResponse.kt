/*
 * Pairs a setting key, which is empty by default, with a responseData value that must always be
 * present.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SettingResponse(
    val key: String = "",
    val responseData: ResponseData,
)

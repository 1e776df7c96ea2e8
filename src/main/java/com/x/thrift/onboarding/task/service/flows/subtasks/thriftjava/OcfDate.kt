package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * A calendar date as entered in a flow (month 1..12).
 */
@Serializable
data class OcfDate(
    val day: Int = 0,
    val month: Int = 0,
    val year: Int = 0,
)

/*
 * Event data carrying one eventId, which defaults to 0 when missing from input.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class EventData(val eventId: Long = 0L)

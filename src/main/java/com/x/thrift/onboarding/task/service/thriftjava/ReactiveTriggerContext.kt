/*
 * Carries a required list of TriggerableContent; decoding fails when the list is missing.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ReactiveTriggerContext(val triggerableContent: List<TriggerableContent>)

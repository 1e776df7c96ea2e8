/*
 * ReactiveTrigger variant wrapping one required TimelineItemReactiveTriggers value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `ReactiveTrigger$TimelineItemReactiveTriggers`(
    val timelineItemReactiveTriggers: com.x.thrift.onboarding.injections.thriftjava.TimelineItemReactiveTriggers
) : ReactiveTrigger() {
    /**
     * Prints the base name ReactiveTrigger, so variants are told apart only by the field name.
     */
    override fun toString(): String =
        "ReactiveTrigger(timelineItemReactiveTriggers=$timelineItemReactiveTriggers)"
}

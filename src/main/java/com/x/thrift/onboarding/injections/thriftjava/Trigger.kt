/*
 * A serializable entry id, empty by default, paired with a reactiveTriggers list that has no
 * default.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class Trigger(
    val entryId: String = "",
    val reactiveTriggers: List<ReactiveTrigger>,
) {
    companion object
}

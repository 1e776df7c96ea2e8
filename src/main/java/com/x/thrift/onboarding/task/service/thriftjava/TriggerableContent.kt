/*
 * Serializable pairing of an entry id, empty by default, with a TriggerableEntry that has no
 * default and so must be present when decoding.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TriggerableContent(
    val entryId: String = "",
    val entry: TriggerableEntry,
)

/*
 * Optional from and to indexes plus a styling type; each defaults to null, so an empty object
 * decodes with all three null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class StylingRange(
    val fromIndex: Int? = null,
    val toIndex: Int? = null,
    val stylingType: StylingType? = null,
)

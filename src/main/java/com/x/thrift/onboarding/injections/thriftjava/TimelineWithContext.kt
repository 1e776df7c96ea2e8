/*
 * A serializable value holding an id, empty by default, and an optional context.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TimelineWithContext(
    val id: String = "",
    val context: String? = null,
) {
    companion object
}

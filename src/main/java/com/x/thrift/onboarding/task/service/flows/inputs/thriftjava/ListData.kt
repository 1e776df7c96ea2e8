/*
 * Carries a required list of selected string values; with no default, decoding fails when the list
 * is missing.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public final data class ListData(
    public final val selectedValues: List<String>
) {
    public companion object
}

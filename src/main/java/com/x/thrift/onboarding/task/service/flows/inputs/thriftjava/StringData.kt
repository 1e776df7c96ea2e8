/*
 * Holds one serializable field, result, which defaults to a HiddenInputField built from null.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class StringData(
    val result: HiddenInputField = HiddenInputField(null)
)

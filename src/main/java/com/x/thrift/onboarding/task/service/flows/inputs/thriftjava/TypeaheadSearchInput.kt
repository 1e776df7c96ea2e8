/*
 * Serializable input pairing a required link with a selectedItemId string that has a default.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TypeaheadSearchInput(
    val link: InputLinkType,
    val selectedItemId: String = ""
)

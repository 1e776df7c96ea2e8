/*
 * Pairs a required link with a list of selected interest ids and a list of selected custom
 * interests; either list falls back to empty when the input omits it.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class InterestPickerInput(
        val link: InputLinkType,
        val selectedInterestIds: List<SelectedInterestIds> = emptyList(),
        val selectedCustomInterests: List<SelectedCustomInterest> = emptyList()
) {
    companion object
}

package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.serialization.WithSerializer

/**
 * The link field is required; both selection lists default to empty, never null.
 */
@WithSerializer
data class InterestPickerInput(
        val link: InputLinkType,
        val selectedInterestIds: List<SelectedInterestIds> = emptyList(),
        val selectedCustomInterests: List<SelectedCustomInterest> = emptyList()
) {
    companion object
}

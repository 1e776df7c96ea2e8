package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.serialization.WithSerializer

/**
 * link has no default and must always be passed; choices falls back to an empty list, never null.
 */
@WithSerializer
public data class MultipleChoicePickerInput(
  public val link: InputLinkType,
  public val choices: List<String> = emptyList(),
) {
  public companion object {
    }
}

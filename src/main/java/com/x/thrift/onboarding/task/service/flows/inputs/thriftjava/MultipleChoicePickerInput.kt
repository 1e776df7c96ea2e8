/*
 * Serializable record pairing a required link type with choice strings, which decode as empty when
 * absent.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class MultipleChoicePickerInput(
  public val link: InputLinkType,
  public val choices: List<String> = emptyList(),
) {
  public companion object {
    }
}

/*
 * Moshi adapter for MultipleChoicePickerInput that fails as soon as it is built. A lookup that
 * lands here ends in NullPointerException, so fromJson and toJson are never reached.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

internal class MultipleChoicePickerInputJsonAdapter(moshi: Moshi) : JsonAdapter<MultipleChoicePickerInput>() {
  init {
    // This adapter is never meant to be created; construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): MultipleChoicePickerInput? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: MultipleChoicePickerInput?): Unit = throw NullPointerException()

  /**
   * The label is fixed text, independent of the moshi argument.
   */
  override fun toString(): String = "GeneratedJsonAdapter(MultipleChoicePickerInput)"
}

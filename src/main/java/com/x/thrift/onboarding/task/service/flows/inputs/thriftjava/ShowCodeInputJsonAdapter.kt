/*
 * A Moshi adapter type for ShowCodeInput whose toString names the adapter as
 * GeneratedJsonAdapter(ShowCodeInput).
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class ShowCodeInputJsonAdapter(moshi: Moshi) : JsonAdapter<ShowCodeInput>() {
  override fun fromJson(reader: JsonReader): ShowCodeInput? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ShowCodeInput?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 35 is the exact result length: 21 characters of prefix, 13 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ShowCodeInput").append(')')
    }
}

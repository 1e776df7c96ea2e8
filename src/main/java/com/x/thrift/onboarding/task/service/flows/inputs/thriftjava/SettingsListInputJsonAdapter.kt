/*
 * A Moshi adapter type for SettingsListInput whose toString names the adapter as
 * GeneratedJsonAdapter(SettingsListInput).
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class SettingsListInputJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsListInput>() {
  override fun fromJson(reader: JsonReader): SettingsListInput? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: SettingsListInput?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 39 is the exact result length: 21 characters of prefix, 17 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SettingsListInput").append(')')
    }
}

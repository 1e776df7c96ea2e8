/*
 * A Moshi adapter type for SettingResponse whose toString names the adapter as
 * GeneratedJsonAdapter(SettingResponse).
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class SettingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SettingResponse>() {
  override fun fromJson(reader: JsonReader): SettingResponse? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: SettingResponse?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 37 is the exact result length: 21 characters of prefix, 15 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SettingResponse").append(')')
    }
}

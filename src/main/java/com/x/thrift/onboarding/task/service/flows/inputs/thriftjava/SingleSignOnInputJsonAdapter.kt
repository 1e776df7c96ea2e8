/*
 * A Moshi adapter type for SingleSignOnInput whose toString names the adapter as
 * GeneratedJsonAdapter(SingleSignOnInput).
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class SingleSignOnInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<SingleSignOnInput>() {
  override fun fromJson(reader: JsonReader): SingleSignOnInput? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: SingleSignOnInput?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 39 is the exact result length: 21 characters of prefix, 17 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SingleSignOnInput").append(')')
    }
}

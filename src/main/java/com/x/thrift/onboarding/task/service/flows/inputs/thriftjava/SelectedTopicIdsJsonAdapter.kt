/*
 * A Moshi adapter type for SelectedTopicIds whose toString names the adapter as
 * GeneratedJsonAdapter(SelectedTopicIds).
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class SelectedTopicIdsJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedTopicIds>() {
  override fun fromJson(reader: JsonReader): SelectedTopicIds? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: SelectedTopicIds?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 38 is the exact result length: 21 characters of prefix, 16 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SelectedTopicIds").append(')')
    }
}

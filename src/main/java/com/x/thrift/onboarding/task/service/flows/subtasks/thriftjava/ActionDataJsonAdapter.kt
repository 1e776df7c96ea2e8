/*
 * Moshi adapter for ActionData in which reading and writing both throw
 * UnsupportedOperationException, so toString is the only member that returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActionData>() {
  override fun fromJson(reader: JsonReader): ActionData? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ActionData?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 32 is the exact length: 21 characters of prefix, 10 for the name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(")
        .append("ActionData")
        .append(')')
  }
}

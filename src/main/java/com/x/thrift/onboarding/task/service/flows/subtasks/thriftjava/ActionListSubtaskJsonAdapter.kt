/*
 * Moshi adapter for ActionListSubtask in which reading and writing both throw
 * UnsupportedOperationException, so toString is the only member that returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionListSubtaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActionListSubtask>() {
  override fun fromJson(reader: JsonReader): ActionListSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ActionListSubtask?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 39 fits the 21-character prefix, the 17-character name and the closing parenthesis
   * exactly.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(")
        .append("ActionListSubtask")
        .append(')')
  }
}

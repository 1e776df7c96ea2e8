/*
 * Moshi adapter for ActionListData in which reading and writing both throw
 * UnsupportedOperationException, so toString is the only member that returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionListDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActionListData>() {
  override fun fromJson(reader: JsonReader): ActionListData? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ActionListData?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 36 fits the 21-character prefix, the 14-character name and the closing parenthesis
   * exactly.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(")
        .append("ActionListData")
        .append(')')
  }
}

/*
 * Moshi adapter for AlertDialogSubtask in which reading and writing both throw
 * UnsupportedOperationException, so toString is the only member that returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlertDialogSubtaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlertDialogSubtask>() {
  override fun fromJson(reader: JsonReader): AlertDialogSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: AlertDialogSubtask?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 40 fits the 21-character prefix, the 18-character name and the closing parenthesis
   * exactly.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(")
        .append("AlertDialogSubtask")
        .append(')')
  }
}

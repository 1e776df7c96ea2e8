/*
 * Moshi adapter for Subtask whose constructor, fromJson and toJson each throw
 * NullPointerException, so no call through it produces JSON or a Subtask.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

public class SubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<Subtask>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): Subtask? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: Subtask?): Unit = throw NullPointerException()

  /**
   * The 29 passed alongside the label equals that label's character count.
   */
  override fun toString(): String = w_2.o(29, "GeneratedJsonAdapter(Subtask)")
}

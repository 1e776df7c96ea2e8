/*
 * Moshi adapter for TriggerableContent in which construction, fromJson and toJson all end by
 * throwing NullPointerException, whatever reader, writer or value is given.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

public class TriggerableContentJsonAdapter(moshi: Moshi) : JsonAdapter<TriggerableContent>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TriggerableContent? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: TriggerableContent?): Unit = throw NullPointerException()

  /**
   * The 40 passed here equals the character count of the label string.
   */
  override fun toString(): String = w_2.o(40, "GeneratedJsonAdapter(TriggerableContent)")
}

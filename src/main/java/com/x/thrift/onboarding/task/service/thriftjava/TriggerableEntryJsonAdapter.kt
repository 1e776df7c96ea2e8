/*
 * Moshi adapter for the sealed TriggerableEntry whose constructor, fromJson and toJson each throw
 * NullPointerException; unlike the neighbouring adapters it declares no toString override.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TriggerableEntryJsonAdapter(moshi: Moshi) : JsonAdapter<TriggerableEntry>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TriggerableEntry? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: TriggerableEntry?): Unit = throw NullPointerException()
}

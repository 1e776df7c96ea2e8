/*
 * Moshi adapter for the nested TriggerableEntry.Tweet case; the constructor, fromJson and toJson
 * each throw NullPointerException, so it never reads or writes the wrapped tweet.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

public class TriggerableEntry_TweetJsonAdapter(moshi: Moshi) : JsonAdapter<TriggerableEntry.Tweet>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TriggerableEntry.Tweet? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: TriggerableEntry.Tweet?): Unit = throw NullPointerException()

  /**
   * The 44 passed alongside the label equals that label's character count.
   */
  override fun toString(): String = w_2.o(44, "GeneratedJsonAdapter(TriggerableEntry.Tweet)")
}

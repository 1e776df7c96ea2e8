/*
 * Moshi adapter for TweetContext where construction, fromJson and toJson all throw
 * NullPointerException regardless of input, so neither field is ever read or written.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

public class TweetContextJsonAdapter(moshi: Moshi) : JsonAdapter<TweetContext>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TweetContext? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: TweetContext?): Unit = throw NullPointerException()

  /**
   * The 34 passed here equals the character count of the label string.
   */
  override fun toString(): String = w_2.o(34, "GeneratedJsonAdapter(TweetContext)")
}

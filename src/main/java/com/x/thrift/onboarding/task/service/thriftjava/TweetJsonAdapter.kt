/*
 * Moshi adapter for the Tweet record; its constructor, fromJson and toJson each throw
 * NullPointerException instead of handling tweetId.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

public class TweetJsonAdapter(moshi: Moshi) : JsonAdapter<Tweet>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): Tweet? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: Tweet?): Unit = throw NullPointerException()

  /**
   * The 27 passed alongside the label equals that label's character count.
   */
  override fun toString(): String = w_2.o(27, "GeneratedJsonAdapter(Tweet)")
}

/*
 * Declares a Moshi adapter for FeedbackInfo that throws NullPointerException during
 * initialization, so no JSON passes through it.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @serial com.x.thrift.onboarding.injections.thriftjava.FeedbackInfo
 */
public class FeedbackInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackInfo>() {
  init {
    // This adapter can never be built
    throw NullPointerException()
  }

  /**
   * The Nothing type of the throw fits the nullable return.
   */
  override fun fromJson(reader: JsonReader): FeedbackInfo? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: FeedbackInfo?): Unit = throw NullPointerException()

  /**
   * Capacity 34 is 21 for the prefix, 12 for the name and 1 for the parenthesis, the exact string
   * length.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("FeedbackInfo").append(')')
  }
}

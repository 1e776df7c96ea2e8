/*
 * Declares a Moshi adapter for FeedbackActionConfig whose init block throws NullPointerException,
 * so constructing it, and with it any JSON conversion, always fails.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @serial com.x.thrift.onboarding.injections.thriftjava.FeedbackActionConfig
 */
public class FeedbackActionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackActionConfig>() {
  init {
    // This adapter can never be built
    throw NullPointerException()
  }

  /**
   * The throw yields Nothing, which is accepted for the nullable return.
   */
  override fun fromJson(reader: JsonReader): FeedbackActionConfig? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: FeedbackActionConfig?): Unit = throw NullPointerException()

  /**
   * Capacity 42 is 21 for the prefix, 20 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("FeedbackActionConfig").append(')')
  }
}

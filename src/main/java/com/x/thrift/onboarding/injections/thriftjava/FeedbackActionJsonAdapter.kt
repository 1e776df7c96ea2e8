/*
 * Declares a Moshi adapter for FeedbackAction that throws NullPointerException when constructed,
 * and unlike the other adapters it defines no toString override.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @serial com.x.thrift.onboarding.injections.thriftjava.FeedbackAction
 */
public class FeedbackActionJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackAction>() {
  init {
    // This adapter can never be built
    throw NullPointerException()
  }

  /**
   * Throws at once, and Nothing fits the FeedbackAction? return.
   */
  override fun fromJson(reader: JsonReader): FeedbackAction? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: FeedbackAction?): Unit = throw NullPointerException()
}

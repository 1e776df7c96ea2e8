/*
 * Declares a Moshi adapter for the DismissAction subtype of FeedbackAction whose constructor
 * always throws NullPointerException, so it never reads or writes JSON.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @serial com.x.thrift.onboarding.injections.thriftjava.FeedbackAction.DismissAction
 */
public class FeedbackAction_DismissActionJsonAdapter(moshi: Moshi) : JsonAdapter<DismissAction>() {
  init {
    // This adapter can never be built
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): DismissAction? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: DismissAction?): Unit = throw NullPointerException()

  /**
   * Capacity 50 is 21 for the prefix, 28 for FeedbackAction.DismissAction and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("FeedbackAction.DismissAction").append(')')
  }
}

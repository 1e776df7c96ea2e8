/*
 * Declares a Moshi adapter for Callback whose constructor always throws NullPointerException, so
 * reading or writing JSON through it never succeeds.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @serial com.x.thrift.onboarding.injections.thriftjava.Callback
 */
public class CallbackJsonAdapter(moshi: Moshi) : JsonAdapter<Callback>() {
  init {
    // This adapter can never be built
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): Callback? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: Callback?): Unit = throw NullPointerException()

  /**
   * Capacity 30 matches the output exactly: 21 characters of prefix, 8 of Callback and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Callback").append(')')
  }
}

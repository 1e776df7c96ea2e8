/*
 * Declares a Moshi adapter for FullCover whose init block throws NullPointerException, so it
 * cannot be instantiated to convert JSON.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @serial com.x.thrift.onboarding.injections.thriftjava.FullCover
 */
public class FullCoverJsonAdapter(moshi: Moshi) : JsonAdapter<FullCover>() {
  init {
    // This adapter can never be built
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): FullCover? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: FullCover?): Unit = throw NullPointerException()

  /**
   * Capacity 31 equals 21 + 9 + 1, exactly the length built below.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("FullCover").append(')')
  }
}

/*
 * Declares a Moshi adapter for DismissInfo whose init block throws NullPointerException, so any
 * attempt to create it fails before fromJson or toJson can run.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @serial com.x.thrift.onboarding.injections.thriftjava.DismissInfo
 */
public class DismissInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DismissInfo>() {
  init {
    // This adapter can never be built
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): DismissInfo? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: DismissInfo?): Unit = throw NullPointerException()

  /**
   * Capacity 33 equals 21 + 11 + 1, the full length of the returned text.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("DismissInfo").append(')')
  }
}

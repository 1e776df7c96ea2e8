/*
 * Declares a Moshi adapter for ClientEventInfo that fails with NullPointerException on
 * construction, so no instance exists to convert JSON.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @serial com.x.thrift.onboarding.injections.thriftjava.ClientEventInfo
 */
public class ClientEventInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ClientEventInfo>() {
  init {
    // This adapter can never be built
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): ClientEventInfo? = throw NullPointerException()

  /**
   * The throw expression has type Nothing, which fits the Unit return type.
   */
  override fun toJson(writer: JsonWriter, value: ClientEventInfo?): Unit = throw NullPointerException()

  /**
   * Capacity 37 is 21 for the prefix plus 15 for the name plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ClientEventInfo").append(')')
  }
}

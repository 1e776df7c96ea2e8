/*
 * Moshi adapter for OpenLinkInput whose init block throws NullPointerException, so it cannot be
 * built. Its fromJson and toJson also throw NullPointerException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

internal class OpenLinkInputJsonAdapter(moshi: Moshi) : JsonAdapter<OpenLinkInput>() {
  init {
    // This adapter is never meant to be created; construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): OpenLinkInput? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: OpenLinkInput?): Unit = throw NullPointerException()

  /**
   * The returned label names OpenLinkInput and never changes.
   */
  override fun toString(): String = "GeneratedJsonAdapter(OpenLinkInput)"
}

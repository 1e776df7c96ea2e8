/*
 * Moshi adapter for OpenExternalLinkInput whose init block throws NullPointerException. Building
 * it always fails, so it never converts JSON in either direction.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

internal class OpenExternalLinkInputJsonAdapter(moshi: Moshi) : JsonAdapter<OpenExternalLinkInput>() {
  init {
    // This adapter is never meant to be created; construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): OpenExternalLinkInput? = throw NullPointerException()

  /**
   * toJson throws NullPointerException too, even when value is null.
   */
  override fun toJson(writer: JsonWriter, value: OpenExternalLinkInput?): Unit = throw NullPointerException()

  override fun toString(): String = "GeneratedJsonAdapter(OpenExternalLinkInput)"
}

/*
 * Moshi adapter for OneTapInput whose init block throws NullPointerException. Any lookup that
 * tries to build it fails, and fromJson and toJson are never reached.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

internal class OneTapInputJsonAdapter(moshi: Moshi) : JsonAdapter<OneTapInput>() {
  init {
    // This adapter is never meant to be created; construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): OneTapInput? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: OneTapInput?): Unit = throw NullPointerException()

  /**
   * toString returns a fixed label, the same for every call.
   */
  override fun toString(): String = "GeneratedJsonAdapter(OneTapInput)"
}

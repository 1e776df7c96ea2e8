/*
 * Moshi adapter for PasskeyInput whose init block throws NullPointerException, so it cannot be
 * built. Its fromJson and toJson would also throw NullPointerException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

internal class PasskeyInputJsonAdapter(moshi: Moshi) : JsonAdapter<PasskeyInput>() {
  init {
    // This adapter is never meant to be created; construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): PasskeyInput? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: PasskeyInput?): Unit = throw NullPointerException()

  /**
   * The returned label is fixed text naming PasskeyInput.
   */
  override fun toString(): String = "GeneratedJsonAdapter(PasskeyInput)"
}

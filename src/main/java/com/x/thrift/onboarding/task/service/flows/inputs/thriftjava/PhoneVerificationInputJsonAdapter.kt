/*
 * Moshi adapter for PhoneVerificationInput whose init block throws NullPointerException. Building
 * it always fails, so its conversion methods are never reached.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

internal class PhoneVerificationInputJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneVerificationInput>() {
  init {
    // This adapter is never meant to be created; construction always fails.
    throw NullPointerException()
  }

  /**
   * fromJson throws NullPointerException without reading from reader.
   */
  override fun fromJson(reader: JsonReader): PhoneVerificationInput? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: PhoneVerificationInput?): Unit = throw NullPointerException()

  override fun toString(): String = "GeneratedJsonAdapter(PhoneVerificationInput)"
}

/*
 * A Moshi adapter type for SignupInput whose toString names the adapter as
 * GeneratedJsonAdapter(SignupInput).
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class SignupInputJsonAdapter(moshi: Moshi) : JsonAdapter<SignupInput>() {
  override fun fromJson(reader: JsonReader): SignupInput? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: SignupInput?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 33 is the exact result length: 21 characters of prefix, 11 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SignupInput").append(')')
    }
}

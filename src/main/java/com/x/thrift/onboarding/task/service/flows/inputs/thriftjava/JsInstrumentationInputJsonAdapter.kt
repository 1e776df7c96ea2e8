/*
 * Moshi JsonAdapter declared for JsInstrumentationInput, in which construction, fromJson and
 * toJson each throw NullPointerException, so neither the link nor the response is ever converted.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import androidx.fragment.app.w_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsInstrumentationInputJsonAdapter(moshi: Moshi) : JsonAdapter<JsInstrumentationInput>() {
  // Construction always throws.
  init {
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): JsInstrumentationInput? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: JsInstrumentationInput?): Unit = throw NullPointerException()

  /**
   * The number 44 matches the character count of the label string passed with it.
   */
  override fun toString(): String = w_2.o(44, "GeneratedJsonAdapter(JsInstrumentationInput)")
}

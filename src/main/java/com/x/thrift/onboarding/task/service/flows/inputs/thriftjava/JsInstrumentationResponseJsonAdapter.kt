/*
 * Moshi JsonAdapter declared for JsInstrumentationResponse, whose construction, fromJson and
 * toJson each throw NullPointerException without reading from the reader or writing to the writer.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import androidx.fragment.app.w_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsInstrumentationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JsInstrumentationResponse>() {
  // Construction always throws.
  init {
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): JsInstrumentationResponse? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: JsInstrumentationResponse?): Unit = throw NullPointerException()

  /**
   * The number 47 matches the character count of the label string passed with it.
   */
  override fun toString(): String = w_2.o(47, "GeneratedJsonAdapter(JsInstrumentationResponse)")
}

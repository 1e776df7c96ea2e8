/*
 * Moshi adapter for VerificationInfo where construction, fromJson and toJson each end by throwing
 * NullPointerException, whatever reader, writer or value is supplied.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

public class VerificationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationInfo>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): VerificationInfo? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: VerificationInfo?): Unit = throw NullPointerException()

  /**
   * The 38 passed here equals the character count of the label string.
   */
  override fun toString(): String = w_2.o(38, "GeneratedJsonAdapter(VerificationInfo)")
}

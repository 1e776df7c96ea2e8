package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

/**
 * Whatever moshi instance is passed, the init block throws, so construction never returns an
 * adapter.
 */
public class AppAttestationSubtaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppAttestationSubtask>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): AppAttestationSubtask? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: AppAttestationSubtask?): Unit = throw NullPointerException()
    
  /**
   * Overriding the default toString used by the "generated" toString when the JSON adapter is
   * transformed to string
   */
  public override fun toString(): String = w_2.o(43, "GeneratedJsonAdapter(AppAttestationSubtask)")
}

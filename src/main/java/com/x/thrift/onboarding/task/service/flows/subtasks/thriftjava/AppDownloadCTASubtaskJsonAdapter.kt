package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

/**
 * Any c_2 argument is irrelevant here: init throws NullPointerException before an instance is
 * returned.
 */
public class AppDownloadCTASubtaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppDownloadCTASubtask>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): AppDownloadCTASubtask? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: AppDownloadCTASubtask?): Unit = throw NullPointerException()
    
  /**
   * Overriding the default toString used by the "generated" toString when the JSON adapter is
   * transformed to string
   */
  public override fun toString(): String = w_2.o(43, "GeneratedJsonAdapter(AppDownloadCTASubtask)")
}

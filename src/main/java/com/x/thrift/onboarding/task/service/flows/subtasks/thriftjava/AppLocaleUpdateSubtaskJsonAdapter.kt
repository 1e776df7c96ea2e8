package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

/**
 * Constructing this adapter always ends in the init throw, so no caller gets a usable instance.
 */
public class AppLocaleUpdateSubtaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppLocaleUpdateSubtask>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): AppLocaleUpdateSubtask? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: AppLocaleUpdateSubtask?): Unit = throw NullPointerException()
    
  /**
   * Overriding the default toString used by the "generated" toString when the JSON adapter is
   * transformed to string
   */
  public override fun toString(): String = w_2.o(44, "GeneratedJsonAdapter(AppLocaleUpdateSubtask)")
}

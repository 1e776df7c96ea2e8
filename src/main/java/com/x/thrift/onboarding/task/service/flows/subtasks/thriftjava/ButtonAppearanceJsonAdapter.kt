package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

/**
 * Every constructor call reaches the init throw, so no ButtonAppearanceJsonAdapter instance is
 * ever returned.
 */
public class ButtonAppearanceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ButtonAppearance>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): ButtonAppearance? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: ButtonAppearance?): Unit = throw NullPointerException()
    
  /**
   * Overriding the default toString used by the "generated" toString when the JSON adapter is
   * transformed to string
   */
  public override fun toString(): String = w_2.o(38, "GeneratedJsonAdapter(ButtonAppearance)")
}

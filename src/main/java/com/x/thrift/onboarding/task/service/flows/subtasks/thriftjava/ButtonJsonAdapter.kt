package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

/**
 * The init block throws on every construction, whatever c_2 instance is passed.
 */
public class ButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Button>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): Button? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: Button?): Unit = throw NullPointerException()
    
  /**
   * Overriding the default toString used by the "generated" toString when the JSON adapter is
   * transformed to string
   */
  public override fun toString(): String = w_2.o(28, "GeneratedJsonAdapter(Button)")
}

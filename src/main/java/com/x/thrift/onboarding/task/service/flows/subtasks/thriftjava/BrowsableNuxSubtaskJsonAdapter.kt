package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

/**
 * The moshi argument makes no difference, because init throws before any instance is returned.
 */
public class BrowsableNuxSubtaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrowsableNuxSubtask>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): BrowsableNuxSubtask? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: BrowsableNuxSubtask?): Unit = throw NullPointerException()
    
  /**
   * Overriding the default toString used by the "generated" toString when the JSON adapter is
   * transformed to string
   */
  public override fun toString(): String = w_2.o(41, "GeneratedJsonAdapter(BrowsableNuxSubtask)")
}

package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

/**
 * The init block throws unconditionally, so no BooleanDataJsonAdapter instance ever reaches a
 * caller.
 */
public class BooleanDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BooleanData>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): BooleanData? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: BooleanData?): Unit = throw NullPointerException()
    
  /**
   * Overriding the default toString used by the "generated" toString when the JSON adapter is
   * transformed to string
   */
  public override fun toString(): String = w_2.o(33, "GeneratedJsonAdapter(BooleanData)")
}

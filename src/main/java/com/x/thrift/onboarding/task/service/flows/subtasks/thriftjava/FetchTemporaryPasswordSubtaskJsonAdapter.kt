/*
 * Declares a Moshi JsonAdapter for FetchTemporaryPasswordSubtask; constructing it always ends in a
 * NullPointerException thrown from init.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FetchTemporaryPasswordSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<FetchTemporaryPasswordSubtask>() {
   init {
      // This adapter cannot be constructed.
      throw NullPointerException()
   }

   /**
    * This would also throw NullPointerException, but init throws first, so neither conversion
    * direction can be reached through an instance.
    */
   override fun fromJson(reader: JsonReader): FetchTemporaryPasswordSubtask? = throw NullPointerException()

   override fun toJson(writer: JsonWriter, value: FetchTemporaryPasswordSubtask?): Unit = throw NullPointerException()

   override fun toString(): String = "GeneratedJsonAdapter(FetchTemporaryPasswordSubtask)"
}

/*
 * Declares a Moshi JsonAdapter for GenericURTSubtask; its init block throws NullPointerException,
 * so any code building this adapter gets that exception instead.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GenericURTSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<GenericURTSubtask>() {
   init {
      // This adapter cannot be constructed.
      throw NullPointerException()
   }

   override fun fromJson(reader: JsonReader): GenericURTSubtask? = throw NullPointerException()

   /**
    * Writing would throw the same exception, but construction already fails before this can be
    * called.
    */
   override fun toJson(writer: JsonWriter, value: GenericURTSubtask?): Unit = throw NullPointerException()

   override fun toString(): String = "GeneratedJsonAdapter(GenericURTSubtask)"
}

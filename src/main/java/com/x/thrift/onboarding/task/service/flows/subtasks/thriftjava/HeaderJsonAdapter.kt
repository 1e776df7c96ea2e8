/*
 * Declares a Moshi JsonAdapter for Header whose construction always throws NullPointerException
 * from init, leaving no usable instance.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HeaderJsonAdapter(moshi: Moshi) : JsonAdapter<Header>() {
   init {
      // This adapter cannot be constructed.
      throw NullPointerException()
   }

   /**
    * Like toJson, this throws too; no caller gets here, because the final class cannot be built.
    */
   override fun fromJson(reader: JsonReader): Header? = throw NullPointerException()

   override fun toJson(writer: JsonWriter, value: Header?): Unit = throw NullPointerException()

   override fun toString(): String = "GeneratedJsonAdapter(Header)"
}

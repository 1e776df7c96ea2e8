/*
 * Declares a Moshi JsonAdapter for IconWrapper; init throws NullPointerException, so every
 * construction attempt fails.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IconWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<IconWrapper>() {
   init {
      // This adapter cannot be constructed.
      throw NullPointerException()
   }

   override fun fromJson(reader: JsonReader): IconWrapper? = throw NullPointerException()

   override fun toJson(writer: JsonWriter, value: IconWrapper?): Unit = throw NullPointerException()

   /**
    * Only this label returns a value, yet it needs an instance, and the throwing init prevents one
    * from existing.
    */
   override fun toString(): String = "GeneratedJsonAdapter(IconWrapper)"
}

/*
 * Declares a Moshi JsonAdapter for ImageConfig; init throws NullPointerException unconditionally
 * and the class is final, so no instance can exist.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ImageConfig>() {
   init {
      // This adapter cannot be constructed.
      throw NullPointerException()
   }

   /**
    * Both directions throw NullPointerException, and nothing reaches them while construction
    * fails.
    */
   override fun fromJson(reader: JsonReader): ImageConfig? = throw NullPointerException()

   override fun toJson(writer: JsonWriter, value: ImageConfig?): Unit = throw NullPointerException()

   override fun toString(): String = "GeneratedJsonAdapter(ImageConfig)"
}

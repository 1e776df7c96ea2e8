/*
 * Declares a Moshi JsonAdapter for ImageInfo whose init throws NullPointerException, so creating
 * the adapter fails every time.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageInfo>() {
   init {
      // This adapter cannot be constructed.
      throw NullPointerException()
   }

   override fun fromJson(reader: JsonReader): ImageInfo? = throw NullPointerException()

   /**
    * Writing an ImageInfo also throws, but only an instance could call this and none can be made.
    */
   override fun toJson(writer: JsonWriter, value: ImageInfo?): Unit = throw NullPointerException()

   override fun toString(): String = "GeneratedJsonAdapter(ImageInfo)"
}

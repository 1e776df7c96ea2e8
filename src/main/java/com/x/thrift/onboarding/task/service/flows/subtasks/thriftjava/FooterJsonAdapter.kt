/*
 * Declares a Moshi JsonAdapter for Footer that can never be instantiated, since its init block
 * unconditionally throws NullPointerException.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FooterJsonAdapter(moshi: Moshi) : JsonAdapter<Footer>() {
   init {
      // This adapter cannot be constructed.
      throw NullPointerException()
   }

   /**
    * The class is final and its constructor always throws, so no object exists to call this on.
    */
   override fun fromJson(reader: JsonReader): Footer? = throw NullPointerException()

   override fun toJson(writer: JsonWriter, value: Footer?): Unit = throw NullPointerException()

   override fun toString(): String = "GeneratedJsonAdapter(Footer)"
}

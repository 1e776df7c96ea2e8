/*
 * Declares a Moshi JsonAdapter for FetchPersistedDataSubtask whose init block throws
 * NullPointerException, so every attempt to construct it fails.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FetchPersistedDataSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<FetchPersistedDataSubtask>() {
   init {
      // This adapter cannot be constructed.
      throw NullPointerException()
   }

   /**
    * The class is final and init always throws, so no instance exists on which this method, toJson
    * or toString could run.
    */
   override fun fromJson(reader: JsonReader): FetchPersistedDataSubtask? = throw NullPointerException()

   override fun toJson(writer: JsonWriter, value: FetchPersistedDataSubtask?): Unit = throw NullPointerException()

   override fun toString(): String = "GeneratedJsonAdapter(FetchPersistedDataSubtask)"
}

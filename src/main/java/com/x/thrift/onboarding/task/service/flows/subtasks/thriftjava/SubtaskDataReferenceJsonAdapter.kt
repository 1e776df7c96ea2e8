/*
 * Moshi adapter for SubtaskDataReference in which both reading and writing throw
 * UnsupportedOperationException on every call, for any reader, writer or value, null included.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubtaskDataReferenceJsonAdapter(moshi: Moshi) : JsonAdapter<SubtaskDataReference>() {
    override fun fromJson(reader: JsonReader): SubtaskDataReference? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SubtaskDataReference?): Unit = throw UnsupportedOperationException()

    /**
     * Returns a constant label naming SubtaskDataReference.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SubtaskDataReference)"
}

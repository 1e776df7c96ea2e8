/*
 * Moshi adapter for SubtaskDataReferenceWrapper; fromJson and toJson both throw
 * UnsupportedOperationException on every call, so neither field is ever read from or written to
 * JSON through it.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubtaskDataReferenceWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<SubtaskDataReferenceWrapper>() {
    override fun fromJson(reader: JsonReader): SubtaskDataReferenceWrapper? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SubtaskDataReferenceWrapper?): Unit = throw UnsupportedOperationException()

    /**
     * Returns a fixed label naming SubtaskDataReferenceWrapper.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SubtaskDataReferenceWrapper)"
}

/*
 * Moshi adapter for SubtaskNavigationContext whose fromJson and toJson both throw
 * UnsupportedOperationException on any call, whatever the reader, writer or value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubtaskNavigationContextJsonAdapter(moshi: Moshi) : JsonAdapter<SubtaskNavigationContext>() {
    override fun fromJson(reader: JsonReader): SubtaskNavigationContext? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SubtaskNavigationContext?): Unit = throw UnsupportedOperationException()

    /**
     * Constant label naming SubtaskNavigationContext.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SubtaskNavigationContext)"
}

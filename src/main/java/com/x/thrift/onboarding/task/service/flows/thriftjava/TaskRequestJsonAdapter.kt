/*
 * Moshi adapter for TaskRequest in which fromJson and toJson both throw
 * UnsupportedOperationException for any input, so only toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaskRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TaskRequest>() {
    override fun fromJson(reader: JsonReader): TaskRequest? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TaskRequest?): Unit = throw UnsupportedOperationException()

    /**
     * A capacity of 33 matches the length: 21 characters of "GeneratedJsonAdapter(", 11 of
     * "TaskRequest" and 1 for ')'.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TaskRequest").append(')')
    }
}

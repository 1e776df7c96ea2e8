/*
 * Moshi adapter for TaskResponseStatus in which reading and writing both throw
 * UnsupportedOperationException for any value, null included, so only toString gives a result.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaskResponseStatusJsonAdapter(moshi: Moshi) : JsonAdapter<TaskResponseStatus>() {
    override fun fromJson(reader: JsonReader): TaskResponseStatus? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TaskResponseStatus?): Unit = throw UnsupportedOperationException()

    /**
     * A capacity of 40 is exact: 21 characters of "GeneratedJsonAdapter(", 18 of
     * "TaskResponseStatus" and 1 for ')'.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TaskResponseStatus").append(')')
    }
}

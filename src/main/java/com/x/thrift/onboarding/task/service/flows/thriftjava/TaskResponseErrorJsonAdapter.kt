/*
 * Moshi adapter for TaskResponseError in which both conversion methods throw
 * UnsupportedOperationException, even for null, leaving toString as the only member that returns a
 * value.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaskResponseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<TaskResponseError>() {
    override fun fromJson(reader: JsonReader): TaskResponseError? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TaskResponseError?): Unit = throw UnsupportedOperationException()

    /**
     * A capacity of 39 is exact: 21 characters of "GeneratedJsonAdapter(", 17 of
     * "TaskResponseError" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TaskResponseError").append(')')
    }
}

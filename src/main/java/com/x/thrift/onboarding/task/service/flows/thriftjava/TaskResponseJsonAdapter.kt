/*
 * Moshi adapter for TaskResponse in which fromJson and toJson throw UnsupportedOperationException
 * on every call, so only toString produces a result.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaskResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TaskResponse>() {
    override fun fromJson(reader: JsonReader): TaskResponse? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TaskResponse?): Unit = throw UnsupportedOperationException()

    /**
     * A capacity of 34 is exact: 21 characters of "GeneratedJsonAdapter(", 12 of "TaskResponse"
     * and 1 for ')'.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TaskResponse").append(')')
    }
}

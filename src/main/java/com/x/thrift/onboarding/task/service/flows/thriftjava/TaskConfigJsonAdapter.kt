/*
 * Moshi adapter for TaskConfig in which reading and writing both throw
 * UnsupportedOperationException for any input, null included, so toString is the only member that
 * returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaskConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TaskConfig>() {
    override fun fromJson(reader: JsonReader): TaskConfig? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TaskConfig?): Unit = throw UnsupportedOperationException()

    /**
     * A capacity of 32 fits the text exactly: 21 characters for "GeneratedJsonAdapter(", 10 for
     * "TaskConfig" and 1 for ')'.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TaskConfig").append(')')
    }
}

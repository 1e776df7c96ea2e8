/*
 * Moshi adapter for TextField; both fromJson and toJson throw UnsupportedOperationException on
 * every call, null included.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TextFieldJsonAdapter(moshi: Moshi) : JsonAdapter<TextField>() {
    override fun fromJson(reader: JsonReader): TextField? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TextField?): Unit = throw UnsupportedOperationException()

    /**
     * Returns a fixed label naming TextField.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TextField)"
}

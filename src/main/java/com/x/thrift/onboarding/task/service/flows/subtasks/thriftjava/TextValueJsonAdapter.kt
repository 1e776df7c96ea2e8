/*
 * Moshi adapter for TextValue in which reading and writing both throw
 * UnsupportedOperationException for any input, null included.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TextValueJsonAdapter(moshi: Moshi) : JsonAdapter<TextValue>() {
    override fun fromJson(reader: JsonReader): TextValue? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TextValue?): Unit = throw UnsupportedOperationException()

    /**
     * Constant label naming TextValue.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TextValue)"
}

/*
 * Moshi adapter type for FlowContext whose construction always ends in a NullPointerException, so
 * its read and write overrides can never run on an instance.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class FlowContextJsonAdapter(moshi: Moshi) : JsonAdapter<FlowContext>() {

    init {
        // This adapter cannot be instantiated.
        throw NullPointerException()
    }

    /**
     * Throws NullPointerException before touching the reader, so no JSON tokens are consumed.
     */
    override fun fromJson(reader: JsonReader): FlowContext? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: FlowContext?): Unit = throw NullPointerException()

    override fun toString(): String = "GeneratedJsonAdapter(FlowContext)"
}

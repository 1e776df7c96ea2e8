/*
 * Moshi adapter type for FlowFlatEntry; the init block throws NullPointerException, so building it
 * through Moshi or directly fails and no conversion takes place.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class FlowFlatEntryJsonAdapter(moshi: Moshi) : JsonAdapter<FlowFlatEntry>() {

    init {
        // This adapter cannot be instantiated.
        throw NullPointerException()
    }

    /**
     * Throws at once without reading, so the reader's position stays where the caller left it.
     */
    override fun fromJson(reader: JsonReader): FlowFlatEntry? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: FlowFlatEntry?): Unit = throw NullPointerException()

    override fun toString(): String = "GeneratedJsonAdapter(FlowFlatEntry)"
}

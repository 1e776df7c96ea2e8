/*
 * Moshi JsonAdapter for JsInstrumentation in which construction, fromJson and toJson all throw
 * NullPointerException, so no JsInstrumentation is read or written through this adapter.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

class JsInstrumentationJsonAdapter(moshi: Moshi) : JsonAdapter<JsInstrumentation>() {
    // This adapter has no usable body; constructing it always fails.
    init {
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): JsInstrumentation? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: JsInstrumentation?): Unit = throw NullPointerException()

    override fun toString(): String {
        // The one member whose body returns a value: it passes 39 and the label naming
        // JsInstrumentation to w_2.o.
        return w_2.o(39, "GeneratedJsonAdapter(JsInstrumentation)")
    }
}

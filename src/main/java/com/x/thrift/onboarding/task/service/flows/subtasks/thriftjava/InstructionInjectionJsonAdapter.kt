/*
 * Moshi JsonAdapter for InstructionInjection in which construction, fromJson and toJson all throw
 * NullPointerException, so no InstructionInjection is read or written through this adapter.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

class InstructionInjectionJsonAdapter(moshi: Moshi) : JsonAdapter<InstructionInjection>() {
    // This adapter has no usable body; constructing it always fails.
    init {
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): InstructionInjection? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: InstructionInjection?): Unit = throw NullPointerException()

    override fun toString(): String {
        // The one member whose body returns a value: it passes 42 and the label naming
        // InstructionInjection to w_2.o and returns the result.
        return w_2.o(42, "GeneratedJsonAdapter(InstructionInjection)")
    }
}

/*
 * Moshi adapter for MessageInjection. Construction, fromJson and toJson all throw
 * NullPointerException, so no JSON passes through it; toString is the only member that returns a
 * value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import androidx.fragment.app.w_2
import com.squareup.moshi.Moshi

class MessageInjectionJsonAdapter(moshi: Moshi) : JsonAdapter<MessageInjection>() {
    init {
        // This adapter cannot be constructed.
        throw NullPointerException()
    }

    /**
     * Throws without consuming anything from reader.
     */
    override fun fromJson(reader: JsonReader): MessageInjection? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: MessageInjection?): Unit = throw NullPointerException()

    /**
     * Returns whatever w_2.o yields for this label and integer.
     */
    override fun toString(): String = w_2.o(38, "GeneratedJsonAdapter(MessageInjection)")
}

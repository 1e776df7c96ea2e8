/*
 * Moshi adapter for MultipleChoicePickerSubtask. Its initializer, fromJson and toJson each throw
 * NullPointerException, so it never reads or writes the type; only toString produces a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import androidx.fragment.app.w_2
import com.squareup.moshi.Moshi

class MultipleChoicePickerSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<MultipleChoicePickerSubtask>() {
    init {
        // This adapter cannot be constructed.
        throw NullPointerException()
    }

    /**
     * Throws before reading any token, so the reader stays where it was.
     */
    override fun fromJson(reader: JsonReader): MultipleChoicePickerSubtask? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: MultipleChoicePickerSubtask?): Unit = throw NullPointerException()

    /**
     * Hands this label and an integer to w_2.o and returns the result.
     */
    override fun toString(): String = w_2.o(49, "GeneratedJsonAdapter(MultipleChoicePickerSubtask)")
}

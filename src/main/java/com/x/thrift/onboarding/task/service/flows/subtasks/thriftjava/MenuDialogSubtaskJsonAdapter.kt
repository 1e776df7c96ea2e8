/*
 * Moshi adapter for MenuDialogSubtask in which the constructor, fromJson and toJson each throw
 * NullPointerException, so it never reads or writes JSON; only toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import androidx.fragment.app.w_2
import com.squareup.moshi.Moshi

class MenuDialogSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<MenuDialogSubtask>() {
    init {
        // This adapter cannot be constructed.
        throw NullPointerException()
    }

    /**
     * Throws before any token is taken from reader.
     */
    override fun fromJson(reader: JsonReader): MenuDialogSubtask? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: MenuDialogSubtask?): Unit = throw NullPointerException()

    /**
     * Passes the adapter label and an integer to w_2.o and returns its result.
     */
    override fun toString(): String = w_2.o(39, "GeneratedJsonAdapter(MenuDialogSubtask)")
}

/*
 * Moshi adapter for NavigationLink in which construction, fromJson and toJson each throw
 * NullPointerException; no link is read or written through it, and only toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import androidx.fragment.app.w_2
import com.squareup.moshi.Moshi

class NavigationLinkJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationLink>() {
    init {
        // This adapter cannot be constructed.
        throw NullPointerException()
    }

    /**
     * Throws without consuming input from reader.
     */
    override fun fromJson(reader: JsonReader): NavigationLink? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: NavigationLink?): Unit = throw NullPointerException()

    /**
     * Returns w_2.o applied to this label and an integer.
     */
    override fun toString(): String = w_2.o(36, "GeneratedJsonAdapter(NavigationLink)")
}

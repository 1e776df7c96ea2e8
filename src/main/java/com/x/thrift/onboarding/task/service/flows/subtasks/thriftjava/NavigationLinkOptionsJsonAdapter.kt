/*
 * Moshi adapter for NavigationLinkOptions. Its initializer, fromJson and toJson all throw
 * NullPointerException, so options never pass through it; toString alone returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import androidx.fragment.app.w_2
import com.squareup.moshi.Moshi

class NavigationLinkOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationLinkOptions>() {
    init {
        // This adapter cannot be constructed.
        throw NullPointerException()
    }

    /**
     * Throws before reading anything from reader.
     */
    override fun fromJson(reader: JsonReader): NavigationLinkOptions? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: NavigationLinkOptions?): Unit = throw NullPointerException()

    /**
     * Returns w_2.o's result for this label and an integer.
     */
    override fun toString(): String = w_2.o(43, "GeneratedJsonAdapter(NavigationLinkOptions)")
}

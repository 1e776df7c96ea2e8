/*
 * A Moshi adapter type for Url. Construction and both conversion methods throw
 * NullPointerException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import androidx.fragment.app.w_2

import com.squareup.moshi.Moshi

class UrlJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Url>() {
    init {
        // This adapter cannot be constructed; creation always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): Url? = throw NullPointerException()

    /**
     * Throws before the writer is used.
     */
    override fun toJson(writer: JsonWriter, value: Url?): Unit = throw NullPointerException()

    /**
     * Returns what w_2.o yields for this number and label.
     */
    override fun toString(): String = w_2.o(25, "GeneratedJsonAdapter(Url)")
}

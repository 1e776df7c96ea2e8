/*
 * Declares a Moshi JsonAdapter for NameEntryProps whose init block throws, so no instance is ever
 * returned and fromJson and toJson are never reached through one.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NameEntryPropsJsonAdapter(moshi: Moshi) : JsonAdapter<NameEntryProps>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): NameEntryProps? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: NameEntryProps?): Unit = throw NullPointerException()

    /**
     * Capacity 36 is the exact output length: 21 characters of prefix, 14 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(").append("NameEntryProps").append(')') }
}

/*
 * A Moshi adapter type for `TimelineReactionExecution$Remote`. Its constructor, fromJson and
 * toJson each throw NullPointerException, so no JSON is ever read or written through it.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import androidx.fragment.app.w_2

import com.squareup.moshi.Moshi

class TimelineReactionExecution_RemoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<`TimelineReactionExecution$Remote`>() {
    init {
        // This adapter cannot be constructed; creation always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): `TimelineReactionExecution$Remote`? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: `TimelineReactionExecution$Remote`?): Unit = throw NullPointerException()

    /**
     * toString is the only member that returns a value. Its string comes from w_2.o, which is
     * given a number and this adapter's label.
     */
    override fun toString(): String = w_2.o(54, "GeneratedJsonAdapter(TimelineReactionExecution.Remote)")
}

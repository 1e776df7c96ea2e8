/*
 * A Moshi adapter type for TweetReactiveTrigger. Constructing it, reading JSON with it and writing
 * JSON with it each throw NullPointerException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import androidx.fragment.app.w_2

import com.squareup.moshi.Moshi

class TweetReactiveTriggerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TweetReactiveTrigger>() {
    init {
        // This adapter cannot be constructed; creation always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): TweetReactiveTrigger? = throw NullPointerException()

    /**
     * Throws before the writer is used.
     */
    override fun toJson(writer: JsonWriter, value: TweetReactiveTrigger?): Unit = throw NullPointerException()

    /**
     * toString is the only member that returns. Its string comes from w_2.o with a number and the
     * label.
     */
    override fun toString(): String = w_2.o(42, "GeneratedJsonAdapter(TweetReactiveTrigger)")
}

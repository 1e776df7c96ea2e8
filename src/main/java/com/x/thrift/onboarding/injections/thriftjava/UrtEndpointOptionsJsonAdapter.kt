/*
 * A Moshi adapter type for UrtEndpointOptions. Its init block, fromJson and toJson each throw
 * NullPointerException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import androidx.fragment.app.w_2

import com.squareup.moshi.Moshi

class UrtEndpointOptionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UrtEndpointOptions>() {
    init {
        // This adapter cannot be constructed; creation always fails.
        throw NullPointerException()
    }

    /**
     * Throws at once, so the reader is left unconsumed.
     */
    override fun fromJson(reader: JsonReader): UrtEndpointOptions? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: UrtEndpointOptions?): Unit = throw NullPointerException()

    /**
     * toString is the only member that returns. Its string comes from w_2.o with a number and the
     * label.
     */
    override fun toString(): String = w_2.o(40, "GeneratedJsonAdapter(UrtEndpointOptions)")
}

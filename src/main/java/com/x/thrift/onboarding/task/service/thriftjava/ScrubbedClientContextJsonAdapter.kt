/*
 * Declares a Moshi JsonAdapter for ScrubbedClientContext whose init block throws, so no adapter
 * object is ever produced and neither fromJson nor toJson runs through one.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScrubbedClientContextJsonAdapter(moshi: Moshi) : JsonAdapter<ScrubbedClientContext>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): ScrubbedClientContext? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: ScrubbedClientContext?): Unit = throw NullPointerException()

    /**
     * Capacity 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("ScrubbedClientContext").append(')') }
}

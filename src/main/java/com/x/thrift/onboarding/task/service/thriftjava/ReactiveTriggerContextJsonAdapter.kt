/*
 * Declares a Moshi JsonAdapter for ReactiveTriggerContext whose init block throws, so no adapter
 * object is ever produced and neither fromJson nor toJson runs through one.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReactiveTriggerContextJsonAdapter(moshi: Moshi) : JsonAdapter<ReactiveTriggerContext>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): ReactiveTriggerContext? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: ReactiveTriggerContext?): Unit = throw NullPointerException()

    /**
     * Capacity 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(").append("ReactiveTriggerContext").append(')') }
}

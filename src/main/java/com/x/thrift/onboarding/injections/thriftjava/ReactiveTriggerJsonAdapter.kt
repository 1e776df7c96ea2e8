/*
 * Moshi JsonAdapter declared for the ReactiveTrigger base type. Construction, fromJson and toJson
 * all throw NullPointerException, and with no toString override it keeps JsonAdapter's own.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ReactiveTriggerJsonAdapter(moshi: Moshi) : JsonAdapter<ReactiveTrigger>() {
    init {
        // Construction is not supported; always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): ReactiveTrigger? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: ReactiveTrigger?): Unit = throw NullPointerException()
}

/*
 * Moshi JsonAdapter declared for the ReferenceObject base type. Construction, fromJson and toJson
 * all throw NullPointerException, and with no toString override it keeps JsonAdapter's own.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ReferenceObjectJsonAdapter(moshi: Moshi): JsonAdapter<ReferenceObject>() {
    init {
        // Construction is not supported; always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): ReferenceObject? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: ReferenceObject?): Unit = throw NullPointerException()
}

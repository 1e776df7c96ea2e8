/*
 * Moshi adapter for StatusTextQuantityPair in which both fromJson and toJson throw
 * UnsupportedOperationException on every call, whatever the reader, writer or value, so it
 * converts nothing in either direction.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StatusTextQuantityPairJsonAdapter(moshi: Moshi) : JsonAdapter<StatusTextQuantityPair>() {
    override fun fromJson(reader: JsonReader): StatusTextQuantityPair? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: StatusTextQuantityPair?): Unit = throw UnsupportedOperationException()

    /**
     * Returns a fixed label naming the adapted type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(StatusTextQuantityPair)"
}

/*
 * Moshi adapter for StylingRange; fromJson and toJson throw UnsupportedOperationException for any
 * input, null included.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StylingRangeJsonAdapter(moshi: Moshi) : JsonAdapter<StylingRange>() {
    override fun fromJson(reader: JsonReader): StylingRange? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: StylingRange?): Unit = throw UnsupportedOperationException()

    /**
     * Fixed description naming StylingRange; it reads no state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(StylingRange)"
}

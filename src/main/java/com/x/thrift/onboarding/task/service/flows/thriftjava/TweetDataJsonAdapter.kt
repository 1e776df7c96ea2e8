/*
 * Moshi adapter for TweetData in which fromJson and toJson both throw
 * UnsupportedOperationException on every call, so only toString yields a value.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TweetDataJsonAdapter(moshi: Moshi) : JsonAdapter<TweetData>() {
    override fun fromJson(reader: JsonReader): TweetData? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TweetData?): Unit = throw UnsupportedOperationException()

    /**
     * A capacity of 31 is exact: 21 characters of "GeneratedJsonAdapter(", 9 of "TweetData" and 1
     * for ')'.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TweetData").append(')')
    }
}

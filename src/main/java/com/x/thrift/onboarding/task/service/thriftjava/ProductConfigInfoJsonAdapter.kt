/*
 * Declares a Moshi JsonAdapter for ProductConfigInfo whose init block throws before an instance
 * exists, so fromJson and toJson are never reached through one.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductConfigInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductConfigInfo>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): ProductConfigInfo? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: ProductConfigInfo?): Unit = throw NullPointerException()

    /**
     * Capacity 39 matches the output exactly: 21 for the prefix, 17 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("ProductConfigInfo").append(')') }
}

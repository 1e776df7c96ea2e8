/*
 * Declares a Moshi JsonAdapter for ProductRegistryProductConfigInfoResponse. Its init block throws
 * before an instance exists, so the fromJson and toJson overrides are never reached through one.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductRegistryProductConfigInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductRegistryProductConfigInfoResponse>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): ProductRegistryProductConfigInfoResponse? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: ProductRegistryProductConfigInfoResponse?): Unit = throw NullPointerException()

    /**
     * Capacity 62 matches the built string exactly: 21 prefix characters, 40 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(62) {
            append("GeneratedJsonAdapter(").append("ProductRegistryProductConfigInfoResponse").append(')')
        }
}

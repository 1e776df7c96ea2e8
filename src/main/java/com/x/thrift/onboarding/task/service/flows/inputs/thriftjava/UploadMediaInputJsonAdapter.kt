package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JsonAdapter for UploadMediaInput whose init block, fromJson and toJson all throw
 * NullPointerException, so it never reads or writes JSON; toString alone yields a value.
 */
class UploadMediaInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.UploadMediaInput>() {

    init {
        // This adapter cannot be constructed; creating it always fails.
        throw NullPointerException()
    }

    /**
     * Throws before consuming any token from reader.
     */
    override fun fromJson(reader: JsonReader): com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.UploadMediaInput? = throw NullPointerException()

    /**
     * Throws for any value, null included, and leaves writer untouched.
     */
    override fun toJson(writer: JsonWriter, value: com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.UploadMediaInput?): Unit = throw NullPointerException()

    /**
     * Constant label naming UploadMediaInput.
     */
    override fun toString() = "GeneratedJsonAdapter(UploadMediaInput)"

}

/*
 * Moshi JsonAdapter for Image in which construction, fromJson and toJson all throw
 * NullPointerException, so no Image is read or written through it.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
    // This adapter has no usable body; constructing it always fails.
    init {
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): Image? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: Image?): Unit = throw NullPointerException()

    override fun toString(): String {
        // The one member whose body returns a value: it passes the number 27 and the adapter's
        // label text to w_2.o and returns the result unchanged.
        return w_2.o(27, "GeneratedJsonAdapter(Image)")
    }
}

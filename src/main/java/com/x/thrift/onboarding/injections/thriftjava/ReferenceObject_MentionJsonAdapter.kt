/*
 * Moshi JsonAdapter for ReferenceObject$Mention. The init block, fromJson and toJson each throw
 * NullPointerException, leaving toString as the only member that returns.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import androidx.fragment.app.w_2

class ReferenceObject_MentionJsonAdapter(moshi: Moshi) : JsonAdapter<`ReferenceObject$Mention`>() {
    init {
        // Construction is not supported; always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): `ReferenceObject$Mention`? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: `ReferenceObject$Mention`?): Unit = throw NullPointerException()

    /**
     * The label uses a dot, ReferenceObject.Mention, in place of the class name's dollar sign, and
     * goes to w_2.o with a fixed integer.
     */
    override fun toString(): String =
        w_2.o(45, "GeneratedJsonAdapter(ReferenceObject.Mention)")
}

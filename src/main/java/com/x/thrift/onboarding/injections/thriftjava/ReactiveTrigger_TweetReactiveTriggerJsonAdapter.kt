/*
 * Moshi JsonAdapter for the ReactiveTrigger$TweetReactiveTrigger variant. The init block, fromJson
 * and toJson each throw NullPointerException, so toString is the only member that returns a value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import androidx.fragment.app.w_2

class ReactiveTrigger_TweetReactiveTriggerJsonAdapter(moshi: Moshi) :
    JsonAdapter<`ReactiveTrigger$TweetReactiveTrigger`>() {
    init {
        // Construction is not supported; always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): `ReactiveTrigger$TweetReactiveTrigger`? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: `ReactiveTrigger$TweetReactiveTrigger`?): Unit = throw NullPointerException()

    /**
     * The label writes ReactiveTrigger.TweetReactiveTrigger with a dot in place of the class
     * name's dollar sign and goes to w_2.o with a fixed integer.
     */
    override fun toString(): String =
        w_2.o(58, "GeneratedJsonAdapter(ReactiveTrigger.TweetReactiveTrigger)")
}

/*
 * Moshi JsonAdapter for the ReactiveTrigger$TimelineItemReactiveTriggers variant. The init block,
 * fromJson and toJson each throw NullPointerException rather than touching the reader or writer,
 * so toString is the only member that returns a value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import androidx.fragment.app.w_2

class ReactiveTrigger_TimelineItemReactiveTriggersJsonAdapter(moshi: Moshi) :
    JsonAdapter<`ReactiveTrigger$TimelineItemReactiveTriggers`>() {
    init {
        // Construction is not supported; always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): `ReactiveTrigger$TimelineItemReactiveTriggers`? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: `ReactiveTrigger$TimelineItemReactiveTriggers`?): Unit = throw NullPointerException()

    /**
     * The label spells the nested name with a dot, ReactiveTrigger.TimelineItemReactiveTriggers,
     * though the Kotlin class name has a dollar sign; it goes to w_2.o with a fixed integer.
     */
    override fun toString(): String =
        w_2.o(66, "GeneratedJsonAdapter(ReactiveTrigger.TimelineItemReactiveTriggers)")
}

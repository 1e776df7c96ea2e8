package com.x.thrift.onboarding.task.service.thriftjava

import L.q
import com.squareup.moshi.Moshi

class NameEntryPropsJsonAdapter(moshi: Moshi) : q() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * The capacity of 36 is the exact length: 21 for the prefix, 14 for the name and 1 for ')'.
     */
    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(").append("NameEntryProps").append(')') }
}

package com.x.thrift.onboarding.task.service.thriftjava

import L.q
import com.squareup.moshi.Moshi

class ReactivePromptContextJsonAdapter(moshi: Moshi) : q() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * The capacity is 43: 21 for the prefix, 21 for the name and 1 for ')'.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("ReactivePromptContext").append(')') }
}

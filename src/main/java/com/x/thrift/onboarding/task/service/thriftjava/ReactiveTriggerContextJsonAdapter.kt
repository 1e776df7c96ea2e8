package com.x.thrift.onboarding.task.service.thriftjava

import L.q
import com.squareup.moshi.Moshi

class ReactiveTriggerContextJsonAdapter(moshi: Moshi) : q() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * The capacity is 44: 21 for the prefix, 22 for the name and 1 for ')'.
     */
    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(").append("ReactiveTriggerContext").append(')') }
}

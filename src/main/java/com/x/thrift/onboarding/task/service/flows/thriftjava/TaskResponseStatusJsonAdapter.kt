package com.x.thrift.onboarding.task.service.flows.thriftjava

import L.q
import com.squareup.moshi.Moshi

class TaskResponseStatusJsonAdapter(moshi: Moshi) : q() {
    /**
     * Capacity 40 is the exact result length: 21-character prefix, 18-character name, closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TaskResponseStatus").append(')')
    }
}

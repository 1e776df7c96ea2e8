package com.x.thrift.onboarding.task.service.flows.thriftjava

import L.q
import com.squareup.moshi.Moshi

class TaskResponseErrorJsonAdapter(moshi: Moshi) : q() {
    /**
     * Capacity 39 is the exact result length: 21-character prefix, 17-character name, closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TaskResponseError").append(')')
    }
}

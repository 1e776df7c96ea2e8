package com.x.thrift.onboarding.task.service.flows.thriftjava

import L.q
import com.squareup.moshi.Moshi

class TaskResponseJsonAdapter(moshi: Moshi) : q() {
    /**
     * Capacity 34 is the exact result length: 21-character prefix, 12-character name, closing
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TaskResponse").append(')')
    }
}

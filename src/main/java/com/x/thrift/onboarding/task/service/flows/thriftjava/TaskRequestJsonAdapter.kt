package com.x.thrift.onboarding.task.service.flows.thriftjava

import L.q
import com.squareup.moshi.Moshi

class TaskRequestJsonAdapter(moshi: Moshi) : q() {
    /**
     * Capacity 33 is the exact result length: 21-character prefix, 11-character name, closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TaskRequest").append(')')
    }
}

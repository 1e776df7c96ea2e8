package com.x.thrift.onboarding.task.service.flows.thriftjava

import L.q
import com.squareup.moshi.Moshi

class TaskConfigJsonAdapter(moshi: Moshi) : q() {
    /**
     * Capacity 32 is the exact result length: 21-character prefix, 10-character name, closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TaskConfig").append(')')
    }
}

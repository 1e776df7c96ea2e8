package com.x.thrift.onboarding.task.service.flows.thriftjava

import L.q
import com.squareup.moshi.Moshi

class TweetDataJsonAdapter(moshi: Moshi) : q() {
    /**
     * Capacity 31 is the exact result length: 21-character prefix, nine-character name, closing
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TweetData").append(')')
    }
}

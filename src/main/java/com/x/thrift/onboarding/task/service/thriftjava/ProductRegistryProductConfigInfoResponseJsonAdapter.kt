package com.x.thrift.onboarding.task.service.thriftjava

import L.q
import com.squareup.moshi.Moshi

class ProductRegistryProductConfigInfoResponseJsonAdapter(moshi: Moshi) : q() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * The capacity is 62: 21 for the prefix, 40 for the name and 1 for ')'.
     */
    override fun toString(): String =
        buildString(62) {
            append("GeneratedJsonAdapter(").append("ProductRegistryProductConfigInfoResponse").append(')')
        }
}

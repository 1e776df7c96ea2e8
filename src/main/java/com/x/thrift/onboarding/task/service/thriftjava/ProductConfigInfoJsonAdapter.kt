package com.x.thrift.onboarding.task.service.thriftjava

import L.q
import com.squareup.moshi.Moshi

class ProductConfigInfoJsonAdapter(moshi: Moshi) : q() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * The capacity is 39: 21 for the prefix, 17 for the name and 1 for ')'. The builder never
     * needs to grow.
     */
    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("ProductConfigInfo").append(')') }
}

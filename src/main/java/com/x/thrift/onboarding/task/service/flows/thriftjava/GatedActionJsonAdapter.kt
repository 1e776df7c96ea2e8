package com.x.thrift.onboarding.task.service.flows.thriftjava

import app.json.JsonRegistry
import app.ui.support.AbstractDecoder

/**
 * Constructing this always throws NullPointerException, so moshi is never read.
 */
class GatedActionJsonAdapter(moshi: JsonRegistry) : AbstractDecoder() {

    init {
        // This adapter cannot be instantiated.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GatedAction)"
}

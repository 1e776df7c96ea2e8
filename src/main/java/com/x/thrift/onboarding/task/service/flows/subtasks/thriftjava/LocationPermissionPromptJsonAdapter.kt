package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui.support.AbstractDecoder
import features.FeatureGateKey
import androidx.fragment.app.w_2

class LocationPermissionPromptJsonAdapter(moshi: FeatureGateKey) : AbstractDecoder() {
    // This adapter has no usable body; constructing it always fails.
    init {
        throw NullPointerException()
    }

    override fun toString(): String {
        // 46 equals the label's length: 21 for the prefix, 24 for the type name, 1 for ")".
        return w_2.o(46, "GeneratedJsonAdapter(LocationPermissionPrompt)")
    }
}

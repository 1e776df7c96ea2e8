package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui.support.AbstractDecoder
import features.FeatureGateKey
import androidx.fragment.app.w_2

/**
 * The moshi parameter is not read anywhere in this class.
 */
class ImageJsonAdapter(moshi: FeatureGateKey) : AbstractDecoder() {
    // This adapter has no usable body; constructing it always fails.
    init {
        throw NullPointerException()
    }

    override fun toString(): String {
        // 27 equals the label's length: 21 for "GeneratedJsonAdapter(", 5 for the type name, 1 for
        // ")".
        return w_2.o(27, "GeneratedJsonAdapter(Image)")
    }
}

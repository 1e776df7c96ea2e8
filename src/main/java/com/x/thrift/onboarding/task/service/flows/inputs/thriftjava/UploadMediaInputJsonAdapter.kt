package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.Moshi

class UploadMediaInputJsonAdapter(
    moshi: Moshi
) : app.ui.support.AbstractDecoder<com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.UploadMediaInput>() {

    init {
        // This adapter cannot be constructed; creating it always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(UploadMediaInput)"

}

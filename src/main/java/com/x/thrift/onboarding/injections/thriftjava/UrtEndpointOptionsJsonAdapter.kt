package com.x.thrift.onboarding.injections.thriftjava

import app.ui.support.AbstractDecoder

import androidx.fragment.app.w_2

import json.JsonAdapterProvider

class UrtEndpointOptionsJsonAdapter(
    moshi: JsonAdapterProvider,
) : AbstractDecoder() {
    init {
        // This adapter cannot be constructed; creation always fails.
        throw NullPointerException()
    }

    /**
     * Returns a constant label naming the adapted type; no instance state is read.
     */
    override fun toString(): String = w_2.o(40, "GeneratedJsonAdapter(UrtEndpointOptions)")
}

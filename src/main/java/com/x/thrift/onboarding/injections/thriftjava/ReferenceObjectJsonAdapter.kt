package com.x.thrift.onboarding.injections.thriftjava

import adapters.AdapterRegistry
import codegen.BaseJsonAdapter

/**
 * The parent ReferenceObject adapter throws on construction too, like each variant adapter.
 */
class ReferenceObjectJsonAdapter(moshi: AdapterRegistry): BaseJsonAdapter() {
    init {
        // Construction is not supported; always fails.
        throw NullPointerException()
    }
}

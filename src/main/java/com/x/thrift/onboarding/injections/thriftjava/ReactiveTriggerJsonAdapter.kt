package com.x.thrift.onboarding.injections.thriftjava

import adapters.AdapterRegistry
import codegen.BaseJsonAdapter

/**
 * The parent ReactiveTrigger adapter throws on construction too, like each variant adapter.
 */
class ReactiveTriggerJsonAdapter(moshi: AdapterRegistry) : BaseJsonAdapter() {
    init {
        // Construction is not supported; always fails.
        throw NullPointerException()
    }
}

package com.x.thrift.onboarding.injections.thriftjava

import adapters.AdapterRegistry
import codegen.BaseJsonAdapter
import androidx.fragment.app.w_2

/**
 * Building this adapter throws NullPointerException, so no instance can read or write
 * TimelineItemReactiveTriggers variant JSON.
 */
class ReactiveTrigger_TimelineItemReactiveTriggersJsonAdapter(moshi: AdapterRegistry) :
    BaseJsonAdapter() {
    init {
        // Construction is not supported; always fails.
        throw NullPointerException()
    }

    override fun toString(): String =
        w_2.o(66, "GeneratedJsonAdapter(ReactiveTrigger.TimelineItemReactiveTriggers)")
}

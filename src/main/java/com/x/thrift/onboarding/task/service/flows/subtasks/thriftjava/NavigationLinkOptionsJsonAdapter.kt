package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import adapter.BaseJsonAdapter
import androidx.fragment.app.w_2
import registry.JsonAdapterRegistry

class NavigationLinkOptionsJsonAdapter(moshi: JsonAdapterRegistry) : BaseJsonAdapter() {
    init {
        // This adapter cannot be constructed.
        throw NullPointerException()
    }

    /**
     * Unreachable, because every construction throws in init.
     */
    override fun toString(): String = w_2.o(43, "GeneratedJsonAdapter(NavigationLinkOptions)")
}

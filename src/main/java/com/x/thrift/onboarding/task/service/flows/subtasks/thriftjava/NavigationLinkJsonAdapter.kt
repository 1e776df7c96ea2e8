package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import adapter.BaseJsonAdapter
import androidx.fragment.app.w_2
import registry.JsonAdapterRegistry

class NavigationLinkJsonAdapter(moshi: JsonAdapterRegistry) : BaseJsonAdapter() {
    init {
        // This adapter cannot be constructed.
        throw NullPointerException()
    }

    /**
     * Cannot run, since no instance survives the throwing init block.
     */
    override fun toString(): String = w_2.o(36, "GeneratedJsonAdapter(NavigationLink)")
}

package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import adapter.BaseJsonAdapter
import androidx.fragment.app.w_2
import registry.JsonAdapterRegistry

class MessageInjectionJsonAdapter(moshi: JsonAdapterRegistry) : BaseJsonAdapter() {
    init {
        // This adapter cannot be constructed.
        throw NullPointerException()
    }

    /**
     * Never runs, since construction always throws in init.
     */
    override fun toString(): String = w_2.o(38, "GeneratedJsonAdapter(MessageInjection)")
}

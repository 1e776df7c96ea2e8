package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import adapter.BaseJsonAdapter
import androidx.fragment.app.w_2
import registry.JsonAdapterRegistry

class MenuDialogSubtaskJsonAdapter(moshi: JsonAdapterRegistry) : BaseJsonAdapter() {
    init {
        // This adapter cannot be constructed.
        throw NullPointerException()
    }

    /**
     * Unreachable: the init block throws before any instance exists.
     */
    override fun toString(): String = w_2.o(39, "GeneratedJsonAdapter(MenuDialogSubtask)")
}

package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import adapter.BaseJsonAdapter
import androidx.fragment.app.w_2
import registry.JsonAdapterRegistry

class MultipleChoicePickerSubtaskJsonAdapter(moshi: JsonAdapterRegistry) : BaseJsonAdapter() {
    init {
        // This adapter cannot be constructed.
        throw NullPointerException()
    }

    /**
     * Never runs: the init block above always throws first.
     */
    override fun toString(): String = w_2.o(49, "GeneratedJsonAdapter(MultipleChoicePickerSubtask)")
}

package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.serialization.WithSerializer

/**
 * selectedValues has no default and must be passed, though it may be empty.
 */
@WithSerializer
public final data class ListData(
    public final val selectedValues: List<String>
) {
    public companion object
}

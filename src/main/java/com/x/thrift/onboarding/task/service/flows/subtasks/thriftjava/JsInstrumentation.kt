package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.serialization.WithSerializer

/**
 * url has a default, so the no-argument constructor is valid.
 */
@WithSerializer
data class JsInstrumentation(
    val url: String? = null
)

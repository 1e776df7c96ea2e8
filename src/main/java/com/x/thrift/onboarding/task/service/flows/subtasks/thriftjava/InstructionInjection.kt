package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.serialization.WithSerializer

/**
 * Every field has a default, so InstructionInjection() with no arguments is valid.
 */
@WithSerializer
data class InstructionInjection(
    val subtaskId: String? = null
)

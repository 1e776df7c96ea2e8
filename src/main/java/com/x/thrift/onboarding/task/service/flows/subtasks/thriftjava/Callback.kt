package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava


/**
 * Callbacks are one model, kept with the injections.
 */
typealias Callback = com.x.thrift.onboarding.injections.thriftjava.Callback

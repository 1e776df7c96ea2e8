package com.x.thrift.onboarding.task.service.flows.thriftjava


/**
 * Subtasks are one model, kept with the task service.
 */
typealias Subtask = com.x.thrift.onboarding.task.service.thriftjava.Subtask

package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava


/**
 * Rich text is one model, kept with the injections.
 */
typealias RichText = com.x.thrift.onboarding.injections.thriftjava.RichText

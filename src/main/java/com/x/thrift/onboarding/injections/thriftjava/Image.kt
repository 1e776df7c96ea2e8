package com.x.thrift.onboarding.injections.thriftjava


/**
 * The onboarding image model lives beside the subtasks.
 */
typealias Image = com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Image

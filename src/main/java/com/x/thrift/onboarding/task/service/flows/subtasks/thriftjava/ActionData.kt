/*
 * Serializable holder for one optional navigation link, null when absent.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ActionData(
    val link: NavigationLink? = null,
)

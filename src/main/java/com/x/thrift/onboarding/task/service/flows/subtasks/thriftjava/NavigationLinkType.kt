/*
 * Navigation link kinds: task, subtask, abort, chromeless web link or web link.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class NavigationLinkType {
    TASK, SUBTASK, ABORT, CHROMELESS_WEB_LINK, WEB_LINK;

    companion object
}

/*
 * Describes a menu dialog step for kotlinx serialization. primaryActionLinks has no default, so
 * decoding fails if its key is absent, while each other property falls back to null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class MenuDialogSubtask(
    val subtaskId: String? = null,
    val primaryText: RichText? = null,
    val primaryActionLinks: List<NavigationLink>,
    val cancelLink: NavigationLink? = null,
    val dismissLink: NavigationLink? = null,
)

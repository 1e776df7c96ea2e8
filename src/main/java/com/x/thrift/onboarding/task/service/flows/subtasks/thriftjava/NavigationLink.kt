/*
 * Models a navigation link for kotlinx serialization. linkType is the only property without a
 * default, so decoding fails when it is absent. linkId is non-null and falls back to its default,
 * and every other property, callbacks included, defaults to null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class NavigationLink(
    val linkType: NavigationLinkType,
    val linkId: String = "",
    val label: String? = null,
    val labelIcon: String? = null,
    val continueMessage: String? = null,
    val url: String? = null,
    val subtaskNavigationContext: SubtaskNavigationContext? = null,
    val isDestructive: Boolean? = null,
    val suppressClientEvents: Boolean? = null,
    val subtaskId: String? = null,
    val callbacks: List<Callback>? = null,
)

/*
 * Holds optional settings for a navigation link: a count reference, conditional label texts and
 * enable-count bounds. Nothing here checks that minEnableCount stays at or below maxEnableCount.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class NavigationLinkOptions(
    val countSubtaskDataReference: SubtaskDataReference? = null,
    val labelConditionalText: List<RichTextQuantityPair>? = null,
    val minEnableCount: Long? = null,
    val maxEnableCount: Long? = null,
)

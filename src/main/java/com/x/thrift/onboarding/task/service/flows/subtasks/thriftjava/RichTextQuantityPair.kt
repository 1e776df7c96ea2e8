package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * The text shown when the count reaches quantity.
 */
@Serializable
data class RichTextQuantityPair(val quantity: Int = 0, val text: RichText)

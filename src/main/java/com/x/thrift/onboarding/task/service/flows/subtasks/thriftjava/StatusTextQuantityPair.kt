/*
 * Pairs an integer threshold, 0 when omitted, with a RichText text that has no default and so must
 * be present when decoding.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class StatusTextQuantityPair(val threshold: Int = 0, val text: RichText)

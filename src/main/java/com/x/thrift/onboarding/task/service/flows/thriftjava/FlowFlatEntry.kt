/*
 * Flattened record of one flow step: identity, locale, client, flow name and status, task
 * position, and start-location details.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization decoding accepts an object that lacks
 * any field, even an empty object.
 */
@Serializable
data class FlowFlatEntry(
    val userId: Long? = null,
    val guestId: Long? = null,
    val timestamp: Long? = null,
    val serverFlowToken: String? = null,
    val countryCode: String? = null,
    val languageCode: String? = null,
    val hasKnownDeviceToken: Boolean? = null,
    val clientAppId: Long? = null,
    val flowName: String? = null,
    val taskConfigs: List<TaskConfig>? = null,
    val taskIndex: Int? = null,
    val taskCount: Int? = null,
    val flowStatus: FlowStatus? = null,
    val flowSignature: String? = null,
    val flowConfigName: String? = null,
    val flowStartLocation: String? = null,
    val flowStartProfileId: Long? = null,
    val flowStartTweetId: Long? = null,
    val flowStartSearchQuery: String? = null,
    val flowStartEventId: Long? = null
)

/*
 * Holds six nullable client and user fields, each defaulting to null, so any subset may be absent
 * when decoding or constructing.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ScrubbedClientContext(
    val clientApplicationId: Long? = null,
    val countryCode: String? = null,
    val languageCode: String? = null,
    val hasKnownDeviceToken: Boolean? = null,
    val userId: Long? = null,
    val guestId: Long? = null
)

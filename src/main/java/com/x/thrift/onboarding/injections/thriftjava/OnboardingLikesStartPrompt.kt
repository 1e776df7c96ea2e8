/*
 * Onboarding likes start prompt data; every field has a default, so missing JSON keys give 0 or
 * null.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingLikesStartPrompt(
    val likesNeededToCompleteOnboarding: Int = 0,
    val headerIconUrl: String? = null,
    val headerText: RichText? = null,
    val bodyText: RichText? = null
)

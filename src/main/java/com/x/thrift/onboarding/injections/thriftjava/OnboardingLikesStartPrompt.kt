package com.x.thrift.onboarding.injections.thriftjava

import app.serialization.WithSerializer

/**
 * Every field has a default, so a no-argument instance needs zero likes and has no texts.
 */
@WithSerializer
data class OnboardingLikesStartPrompt(
    val likesNeededToCompleteOnboarding: Int = 0,
    val headerIconUrl: String? = null,
    val headerText: RichText? = null,
    val bodyText: RichText? = null
)

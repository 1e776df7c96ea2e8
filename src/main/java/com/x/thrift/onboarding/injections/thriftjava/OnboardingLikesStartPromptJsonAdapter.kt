package com.x.thrift.onboarding.injections.thriftjava

import adapters.AdapterRegistry
import codegen.BaseJsonAdapter
import androidx.fragment.app.w_2

/**
 * Any registry that builds this adapter gets a NullPointerException from the constructor, before
 * any JSON is read.
 */
class OnboardingLikesStartPromptJsonAdapter(moshi: AdapterRegistry) : BaseJsonAdapter() {
    init {
        // Construction is not supported; always fails.
        throw NullPointerException()
    }

    override fun toString(): String =
        w_2.o(48, "GeneratedJsonAdapter(OnboardingLikesStartPrompt)")
}

package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * How a relevance prompt is shown.
 */
@Serializable
enum class RelevancePromptDisplayType {
    INLINE, CENTERED;

    companion object
}

package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * How a half cover is shown.
 */
@Serializable
enum class HalfCoverDisplayType {
    CENTERED, BOTTOM;

    companion object
}

package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * How a cover's image is animated.
 */
@Serializable
enum class ImageAnimationType {
    NONE, BOUNCE;

    companion object
}

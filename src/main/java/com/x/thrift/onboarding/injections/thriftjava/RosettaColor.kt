package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A colour of the design palette that rich text and covers name.
 */
@Serializable
enum class RosettaColor {
    WHITE, BLACK, BLUE, GRAY;

    companion object
}

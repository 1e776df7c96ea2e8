package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * An icon of the design system that covers show.
 */
@Serializable
enum class HorizonIcon {
    INFO, CHECK;

    companion object
}

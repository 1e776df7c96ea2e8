/*
 * Facepile display sizes, LARGE or COMPACT, as a serializable enum.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class UserFacepileDisplayType {
    LARGE, COMPACT;

    companion object
}

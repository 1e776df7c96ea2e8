/*
 * Facepile action kinds, FOLLOW_ALL or NONE, as a serializable enum.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class FacepileActionType {
    FOLLOW_ALL, NONE;

    companion object
}

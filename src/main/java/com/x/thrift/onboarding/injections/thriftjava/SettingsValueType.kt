package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * The kind of value a settings-list item holds.
 */
@Serializable
enum class SettingsValueType {
    BOOLEAN, STRING;

    companion object
}

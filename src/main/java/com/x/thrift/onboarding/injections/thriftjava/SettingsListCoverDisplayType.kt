package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * How a settings-list cover is shown.
 */
@Serializable
enum class SettingsListCoverDisplayType {
    FULL, HALF;

    companion object {
        /**
         * The serializer, built once on first use; Java callers read it through this field.
         */
        @JvmField
        val serializerDelegate: Lazy<KSerializer<SettingsListCoverDisplayType>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}

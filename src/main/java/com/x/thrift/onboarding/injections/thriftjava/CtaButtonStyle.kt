package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * How a call-to-action button is drawn.
 */
@Serializable
enum class CtaButtonStyle {
    PRIMARY, SECONDARY;

    companion object {
        /**
         * The serializer, built once on first use; Java callers read it through this field.
         */
        @JvmField
        val serializerDelegate: Lazy<KSerializer<CtaButtonStyle>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}

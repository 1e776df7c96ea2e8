package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * What kind of event a trigger listens for.
 */
@Serializable
enum class TriggerType {
    TWEET, TIMELINE_ITEM;

    companion object {
        /**
         * The serializer, built once on first use; Java callers read it through this field.
         */
        @JvmField
        val serializerDelegate: Lazy<KSerializer<TriggerType>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}

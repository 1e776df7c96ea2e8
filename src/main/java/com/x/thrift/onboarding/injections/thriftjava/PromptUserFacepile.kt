/*
 * Models a facepile of user ids: two required id lists and four optional display settings.
 * Decoding goes through the secondary constructor, which receives a bitmask seen1 and nullable
 * values. It calls checkRequired first, so a missing list raises MissingFieldException, built with
 * PromptUserFacepileSerializer's descriptor, before featuredUserIds!! can throw
 * NullPointerException. childSerializers holds one lazily built serializer per element index, in
 * declaration order.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.PromptUserFacepileSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Both lists lack defaults and must be present when decoding; the other four properties fall back
 * to null.
 */
@Serializable
data class PromptUserFacepile(
    val userIds: List<Long>,
    val featuredUserIds: List<Long>,
    val action: ButtonAction? = null,
    val actionType: FacepileActionType? = null,
    val displaysFeaturingText: Boolean? = null,
    val displayType: UserFacepileDisplayType? = null
) {
    /**
     * The serializer's constructor: seen1 has bit n set for each element read. userIds and
     * featuredUserIds (bits 0 and 1) are required.
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    constructor(
        seen1: Int,
        userIds: List<Long>?,
        featuredUserIds: List<Long>?,
        action: ButtonAction?,
        actionType: FacepileActionType?,
        displaysFeaturingText: Boolean?,
        displayType: UserFacepileDisplayType?
    ) : this(
        checkRequired(seen1, userIds),
        featuredUserIds!!,
        action,
        actionType,
        displaysFeaturingText,
        displayType
    )

    /**
     * Unchecked casts widen each typed serializer to KSerializer<Any> so all six fit one array;
     * each Lazy builds its serializer on first access and then reuses it.
     */
    @Suppress("UNCHECKED_CAST")
    companion object {
        /** Throws MissingFieldException when bit 0 or 1 of seen1 is clear; returns userIds. */
        @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
        private fun checkRequired(seen1: Int, userIds: List<Long>?): List<Long> {
            // Masks bits 0 and 1: seen1 = 0b101 gives 0b001, not 3, so it throws; seen1 = 0b111
            // gives 3 and passes.
            if (seen1 and 3 != 3) throwMissingFieldException(seen1, 3, PromptUserFacepileSerializer.descriptor)
            return userIds!!
        }

        /** The element serializers, by element index (entry 2 and 4 are served by the serializer itself). */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazy { ListSerializer(Long.serializer()) as KSerializer<Any> },
            lazy { ListSerializer(Long.serializer()) as KSerializer<Any> },
            lazy { ButtonAction.serializer() as KSerializer<Any> },
            lazy { FacepileActionType.serializer() as KSerializer<Any> },
            lazy { Boolean.serializer() as KSerializer<Any> },
            lazy { UserFacepileDisplayType.serializer() as KSerializer<Any> },
        )
    }
}

package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.ImmediateReactionFullCoverSerializer
import app.onboarding.serializers.ImmediateReactionHalfCoverSerializer
import app.onboarding.serializers.ImmediateReactionSettingsListCoverSerializer
import kotlinx.serialization.Serializable

/**
 * A prompt shown at once: a full cover, a half cover, a settings-list cover, or one this client
 * does not know.
 */
@Serializable
sealed class ImmediateReaction {
    @Serializable(with = ImmediateReactionFullCoverSerializer::class)
    data class FullCover(
        val fullCover: com.x.thrift.onboarding.injections.thriftjava.FullCover
    ) : ImmediateReaction() {
        override fun toString(): String = "ImmediateReaction(fullCover=$fullCover)"
    }

    @Serializable(with = ImmediateReactionHalfCoverSerializer::class)
    data class HalfCover(
        val halfCover: com.x.thrift.onboarding.injections.thriftjava.HalfCover
    ) : ImmediateReaction() {
        override fun toString(): String = "ImmediateReaction(halfCover=$halfCover)"
    }

    @Serializable(with = ImmediateReactionSettingsListCoverSerializer::class)
    data class SettingsListCover(
        val settingsListCover: com.x.thrift.onboarding.injections.thriftjava.SettingsListCover
    ) : ImmediateReaction() {
        override fun toString(): String = "ImmediateReaction(settingsListCover=$settingsListCover)"
    }

    /**
     * A variant this client does not know; it carries nothing.
     */
    @Serializable
    object Unknown : ImmediateReaction()

    companion object
}

package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.TileContentCallToActionSerializer
import app.onboarding.serializers.TileContentStandardSerializer
import kotlinx.serialization.Serializable

/**
 * What a tile shows: a call to action, standard content, or a variant this client does not know.
 */
@Serializable
sealed class TileContent {
    @Serializable(with = TileContentCallToActionSerializer::class)
    data class CallToAction(
        val callToAction: TileContentCallToAction
    ) : TileContent() {
        override fun toString(): String = "TileContent(callToAction=$callToAction)"
    }

    @Serializable(with = TileContentStandardSerializer::class)
    data class Standard(
        val standard: TileContentStandard
    ) : TileContent() {
        override fun toString(): String = "TileContent(standard=$standard)"
    }

    /**
     * A variant this client does not know; it carries nothing.
     */
    @Serializable
    object Unknown : TileContent()

    companion object
}

/**
 * A tile asking the user to act: its text and the button that acts.
 */
@Serializable
public data class TileContentCallToAction(
  public val text: RichText? = null,
  public val ctaButton: ButtonAction? = null,
)

/**
 * A plain tile: its text.
 */
@Serializable
public data class TileContentStandard(
  public val text: RichText? = null,
)

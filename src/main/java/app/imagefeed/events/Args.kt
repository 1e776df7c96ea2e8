/*
 * Holds the seed configuration for the image feed, serialized under a fixed polymorphic serial
 * name.
 */
package app.imagefeed.events

import imageargs.GrokImageFeedSeedConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.GrokImageFeedComponent.Args")
data class Args(val seedConfig: GrokImageFeedSeedConfig)

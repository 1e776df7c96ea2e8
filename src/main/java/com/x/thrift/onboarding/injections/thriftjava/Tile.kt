package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * One tile of a tiles carousel.
 */
@Serializable
public data class Tile(
  public val content: TileContent,
)

package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A cover over half the screen; its fields are the ones the serializer suppliers build element
 * serializers for.
 */
@Serializable
public data class HalfCover(
  public val impressionCallbacks: List<Callback>? = null,
  public val displayType: HalfCoverDisplayType? = null,
)

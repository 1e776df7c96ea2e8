package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * @serial com.x.thrift.onboarding.injections.thriftjava.FullCover
 */
@Serializable
public data class FullCover(
  public val primaryText: RichText,
  public val secondaryText: RichText? = null,
  public val primaryButtonAction: ButtonAction,
  public val secondaryButtonAction: ButtonAction? = null,
  public val image: Image? = null,
  public val detailText: RichText? = null,
  public val dismissInfo: DismissInfo? = null,
  public val impressionCallbacks: List<Callback>? = null,
  public val clientEventInfo: ClientEventInfo,
)

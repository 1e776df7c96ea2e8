package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A cover listing settings the user can change; its fields are the ones the serializer suppliers
 * build element serializers for.
 */
@Serializable
public data class SettingsListCover(
  public val icon: HorizonIcon? = null,
  public val displayType: SettingsListCoverDisplayType? = null,
  public val items: List<SettingsListCoverItem> = emptyList(),
  public val impressionCallbacks: List<Callback>? = null,
)

package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * One setting of a settings-list cover.
 */
@Serializable
public data class SettingsListCoverItem(
  public val valueType: SettingsValueType? = null,
)

package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A separator between settings, with an optional label.
 */
@Serializable
data class SettingsSeparator(
    val label: RichText? = null,
) {
    /**
     * Takes the presence mask the hand-written serializer passes; an absent label is null, the
     * default.
     */
    constructor(seen: Int, label: RichText?) : this(label)
}

/*
 * Banner settings where enabled is required and a missing content decodes as null.
 */
package app.analytics2

import kotlinx.serialization.Serializable

@Serializable
data class TrafficBannerConfig(
    val enabled: Boolean,
    val content: String? = null
) {
}

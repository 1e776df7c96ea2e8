/*
 * Serializable gallery screen state with permission details and a list of photo strings, both
 * defaulted.
 */
package app.image.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.LocalGalleryContract.State")
data class LocalGalleryState(
    val permissionState: PermissionState = PermissionState(),
    val latestPhotos: List<String> = listOf()
)

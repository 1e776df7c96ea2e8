/*
 * Serializable permission status, DENIED by default, with a custom-dialog flag that starts false.
 */
package app.image.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.LocalGalleryContract.PermissionState")
data class PermissionState(
    val permissionState: PermissionState2 = PermissionState2.DENIED,
    val showCustomDialog: Boolean = false,
)

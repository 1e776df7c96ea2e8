/*
 * Sealed serializable base type for overlay slot configs such as Info and Upsert.
 */
package G0

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.tasks.overlay.DefaultGrokTaskOverlayComponent.Config")
sealed interface TaskOverlayConfig

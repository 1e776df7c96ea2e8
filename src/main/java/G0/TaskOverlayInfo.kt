/*
 * Overlay config that holds a required task card; its fixed serial name is what polymorphic
 * encoding records for it.
 */
package G0

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.grok.tasks.CardContent

@Serializable
@SerialName("ai.x.grok.tasks.overlay.DefaultGrokTaskOverlayComponent.Config.Info")
data class TaskOverlayInfo(
    val task: CardContent
) : TaskOverlayConfig {

    override fun toString(): String = "Info(task=$task)"
}

/*
 * Overlay config built by showTask; unlike Info, its task may be null, which prints as
 * Upsert(task=null).
 */
package G0

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.grok.tasks.CardContent

@Serializable
@SerialName("ai.x.grok.tasks.overlay.DefaultGrokTaskOverlayComponent.Config.Upsert")
data class TaskOverlayUpsert(
    val task: CardContent?
) : TaskOverlayConfig {

    override fun toString(): String = "Upsert(task=$task)"
}

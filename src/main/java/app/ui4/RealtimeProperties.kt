package app.ui4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The properties of a realtime content item: whether its text is complete. */
@Serializable
data class RealtimeProperties(val isComplete: Boolean = false)

/** RealtimeProperties' serializer, under the name RealtimeContentSerializer uses. */
object RealtimePropertiesSerializer : KSerializer<RealtimeProperties> by RealtimeProperties.serializer()

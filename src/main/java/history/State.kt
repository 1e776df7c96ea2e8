/*
 * Search and profile fields of the history screen, serialized under a fixed name so that saved
 * state can be restored.
 */
package history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.history.GrokHistoryComponent.State")
data class State(
	val searchKeyword: String = "",
	val isSearchFocused: Boolean = false,
	val profileImageUrl: String? = null,
	val profileName: String = "Grok User",
	val subscription: String? = null,
)

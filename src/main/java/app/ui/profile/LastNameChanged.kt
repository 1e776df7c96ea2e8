/*
 * Edit event carrying a new last name, serialized through LastNameChangedSerializer.
 */
package app.ui.profile

import kotlinx.serialization.Serializable

@Serializable(with = LastNameChangedSerializer::class)
internal data class LastNameChanged(val lastName: String) : SaveEvent

/*
 * Edit event carrying a new first name, serialized through FirstNameChangedSerializer.
 */
package app.ui.profile

import kotlinx.serialization.Serializable

@Serializable(with = FirstNameChangedSerializer::class)
internal data class FirstNameChanged internal constructor(val firstName: String) : SaveEvent

/*
 * Edit event carrying a new birth date, serialized through BirthDateChangedSerializer.
 */
package app.ui.profile

import java.time.Instant as FeedSource
import kotlinx.serialization.Serializable

@Serializable(with = BirthDateChangedSerializer::class)
internal data class BirthDateChanged(val birthDate: FeedSource) : SaveEvent

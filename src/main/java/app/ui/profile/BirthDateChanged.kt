package app.ui.profile

import app.media.FeedSource
import kotlinx.serialization.Serializable

/**
 * Carries the new birth date. It only takes effect while a loaded profile is shown.
 */
@Serializable(with = BirthDateChangedSerializer::class)
internal data class BirthDateChanged(val birthDate: FeedSource) : SaveEvent

package app.analytics2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The preference store holding the satisfaction score and whether the survey was seen. */
typealias LocalGalleryStateCompanionSerializer = DataStore<Preferences>

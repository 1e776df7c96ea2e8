package app.pages

import kotlinx.serialization.Serializable

/** The configuration of the tasks screen's one page (saved with the pages). */
@Serializable
data object PageConfig

package app.grok.compose

import kotlinx.serialization.Serializable

/** The saved form of a [PageStack]: its selected index and its pages. */
@Serializable
data class SerializablePageStack<T>(val index: Int, val pages: List<T>)

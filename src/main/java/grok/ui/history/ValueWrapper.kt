package grok.ui.history

import kotlinx.serialization.Serializable

/** One saved value, wrapped so that its own serializer encodes it. */
@Serializable
data class ValueWrapper<T>(val value: T)

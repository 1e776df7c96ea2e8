package model

import app.uri.UriKey
import kotlinx.serialization.Serializable

/** A file attached to the message being written: its id, where it came from and its content uri. */
@Serializable
data class Attachment(val id: String, val source: String, val uri: UriKey)

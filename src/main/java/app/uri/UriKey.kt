package app.uri

/** A local content uri as the attachment list keys it. */
@JvmInline
@kotlinx.serialization.Serializable
value class UriKey(val value: String)

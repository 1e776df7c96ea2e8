package app.uri

/** A local content uri as the attachment list keys it. */
@JvmInline
value class UriKey(val value: String)

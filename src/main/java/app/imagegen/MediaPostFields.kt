package app.imagegen

import kotlin.time.Instant
import kotlin.time.toKotlinInstant

/** A listed post's create time (a proto timestamp) as the time the feed's posts carry. */
internal fun java.time.Instant.instantToDuration(): Instant = toKotlinInstant()

/** Null for a blank text, so a fallback can take its place. */
internal fun String.nullIfBlank(): String? = ifBlank { null }

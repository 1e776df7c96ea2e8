package app.image.feed

/** A video generation failed; the feed tells the user why (the first commit's GenerationErrorEvent). */
typealias VideoGenerationErrorEvent = GenerationErrorEvent

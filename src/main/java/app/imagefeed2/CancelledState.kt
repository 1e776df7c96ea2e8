package app.imagefeed2

/**
 * The home pager's effect on which the input focus is cleared (inferred from
 * ImageFeedCollectCoroutine, which takes it as the collected value and calls clearFocus on it).
 */
object CancelledState

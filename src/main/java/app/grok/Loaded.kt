/*
 * HistoryViewModel state holding a FeedResult credential, which may be null.
 */
package app.grok

data class Loaded(
    val credential: FeedResult?
) : HistoryViewModel

/*
 * Holds a search decision: the query, source type, optional URL and two result lists.
 */
package app.chat2

data class Decision(
    val stableKey: String,
    val query: String,
    val type: SearchSource?,
    val url: String?,
    val searchResults: List<Any>,
    val webSearchResults: List<Any>
) : GalleryPermissionStatus()

/*
 * Holds query metadata. The no-argument constructor starts all three lists and the card map empty.
 */
package app.chat2

data class QueryMetaData(
    val searchResults: List<SearchSource>,
    val xPosts: List<Any>,
    val deepSearch: List<Any>,
    val cardData: Map<String, Any>
) {
    constructor() : this(
        searchResults = emptyList(),
        xPosts = emptyList(),
        deepSearch = emptyList(),
        cardData = emptyMap()
    )
}

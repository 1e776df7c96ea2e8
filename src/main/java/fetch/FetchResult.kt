package fetch

/** A fetched source: its mime type, if known, and where its bytes are. */
interface FetchResult {
    fun mimeType(): String?

    fun source(): FetchedSource
}

package fetch

import okio.Path

/** The bytes of a fetched source, kept in a file. */
interface FetchedSource {
    fun path(): Path
}

// Stands in for androidx.core's FontRequest (androidx.core, Google Maven only): a downloadable font's
// provider authority and package and its query.
package androidx.core.provider

class FontRequest(
    val providerAuthority: String,
    val providerPackage: String,
    val query: String,
) {
    /** The request's key in the typeface cache. */
    val id: String get() = "$providerAuthority-$providerPackage-$query"
}

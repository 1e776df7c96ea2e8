// Stands in for androidx.core's FontRequest (androidx.core, Google Maven only): a downloadable font's
// provider authority and package, its query and the provider's certificates.
package androidx.core.provider

class FontRequest(
    val providerAuthority: String,
    val providerPackage: String,
    val query: String,
    val certificates: List<List<ByteArray>>,
) {
    /** The request's key in the typeface cache. */
    val id: String get() = "$providerAuthority-$providerPackage-$query"
}

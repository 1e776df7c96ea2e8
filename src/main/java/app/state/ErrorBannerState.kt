/*
 * Immutable banner state whose enabled and content the refresh job replaces.
 */
package app.state

data class ErrorBannerState(
    val enabled: Boolean,
    val dismissed: Boolean,
    val content: String?,
) {
}

// Stands in for the Intercom Android SDK (not served here): thrown when the client is used before it
// is set up.
package io.intercom.android.sdk.exceptions

class IntercomIntegrationException(message: String) : RuntimeException(message)

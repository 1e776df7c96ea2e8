// Stands in for the Intercom Android SDK (io.intercom.android:intercom-sdk, not served here): the
// client and its user calls, with the members the code calls. No messenger is shown; the logged-in
// user is kept in memory only.
package io.intercom.android.sdk

import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {
    private var registration: Registration? = null

    fun loginUnidentifiedUser() {
        registration = null
    }

    fun loginIdentifiedUser(registration: Registration) {
        this.registration = registration
    }

    fun fetchLoggedInUserAttributes(): Registration? = registration

    fun updateUser(userAttributes: UserAttributes) {
        registration = registration?.withUserAttributes(userAttributes)
    }

    fun displayMessageComposer(initialMessage: String) {}

    fun present(space: IntercomSpace) {}

    companion object {
        private val client = Intercom()

        @JvmStatic
        fun client(): Intercom = client
    }
}

enum class IntercomSpace { Home, Messages, HelpCenter, Tickets }

class UserAttributes private constructor(val attributes: Map<String, Any?>) {
    class Builder {
        private val attributes = LinkedHashMap<String, Any?>()

        fun withName(name: String?) = apply { attributes["name"] = name }

        fun withEmail(email: String?) = apply { attributes["email"] = email }

        fun withCustomAttributes(custom: Map<String, Any?>) = apply { attributes.putAll(custom) }

        fun build() = UserAttributes(attributes.toMap())
    }
}

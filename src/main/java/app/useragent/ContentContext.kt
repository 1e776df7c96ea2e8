package app.useragent

/**
 * Holds the device facts and the user-agent string built from them; each is computed once, on
 * first use, by a UserAgentSupplier.
 */
class ContentContext {
    val deviceInfo: Lazy<Any?> = lazy(UserAgentSupplier(this, 0))
    val config: Lazy<Any?> = lazy(UserAgentSupplier(this, 1))
}

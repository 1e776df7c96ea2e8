package di

/** The multibound set of the user's request-header providers. */
typealias AuthHeaderProviders = SetBinding

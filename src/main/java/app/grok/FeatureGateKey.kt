package app.grok

/**
 * The outcome of a sign-in: a session ([Credentials]) or an email that already has an account
 * under other sign-in methods ([ExistingEmailSignInMethods]).
 */
sealed interface FeatureGateKey

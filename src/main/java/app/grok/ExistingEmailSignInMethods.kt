/*
 * Carries oauthDataToken with its sign-in method names as a FeatureGateKey.
 */
package app.grok

data class ExistingEmailSignInMethods(
    val oauthDataToken: String,
    val methods: List<String>
) : FeatureGateKey

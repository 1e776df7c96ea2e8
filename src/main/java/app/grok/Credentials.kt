/*
 * Wraps one signed-in user's credential as a FeatureGateKey value.
 */
package app.grok

data class Credentials(
    val userCredential: UserCredential
) : FeatureGateKey

/*
 * Login deep-link variant with four nullable string fields, so each of them may hold null.
 */
package navigation.deeplink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.navigation.GrokDeepLink.Login")
public data class Login(
    val code: String?,
    val state: String?,
    val error: String?,
    val sessionCookie: String?,
) : GrokDeepLink

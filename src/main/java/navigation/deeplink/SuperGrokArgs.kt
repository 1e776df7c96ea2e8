/*
 * Serializable navigation arguments holding one required, non-null source string.
 */
package navigation.deeplink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.navigation.SuperGrokArgs")
public data class SuperGrokArgs(val source: String) : NavigationArgs

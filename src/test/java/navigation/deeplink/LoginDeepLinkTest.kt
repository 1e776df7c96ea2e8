/*
 * Checks that a Login deep link encoded through the GrokDeepLink base serializer carries its full
 * type name under "type" and decodes back equal.
 */
package navigation.deeplink

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginDeepLinkTest {
    @Test
    fun loginLinkSerializesUnderItsTypeNameAndBack() {
        val link: GrokDeepLink = Login(code = "abc", state = "s", error = null, sessionCookie = null)
        val json = Json.encodeToString(GrokDeepLink.serializer(), link)
        assertTrue(json, json.contains("\"type\":\"ai.x.navigation.GrokDeepLink.Login\""))
        assertEquals(link, Json.decodeFromString(GrokDeepLink.serializer(), json))
    }
}

/*
 * Tests PromptUserFacepileSerializer in both directions. An object with two user ids, an empty
 * featured list and an action type decodes to the matching facepile and re-encodes to identical
 * text, leaving null optionals out. An object lacking featuredUserIds fails with
 * MissingFieldException.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.FacepileActionType
import com.x.thrift.onboarding.injections.thriftjava.PromptUserFacepile
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class PromptUserFacepileSerializerTest {
    @Test
    fun roundTripsAndSkipsNullOptionals() {
        val json = """{"userIds":[1,2],"featuredUserIds":[],"actionType":"FOLLOW_ALL"}"""
        val facepile = Json.decodeFromString(PromptUserFacepileSerializer, json)
        assertEquals(PromptUserFacepile(listOf(1L, 2L), emptyList(), actionType = FacepileActionType.FOLLOW_ALL), facepile)
        assertEquals(json, Json.encodeToString(PromptUserFacepileSerializer, facepile))
    }

    @Test(expected = MissingFieldException::class)
    fun missingRequiredListFails() {
        Json.decodeFromString(PromptUserFacepileSerializer, """{"userIds":[1]}""")
    }
}

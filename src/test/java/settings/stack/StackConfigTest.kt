/*
 * Checks two saved forms used by the settings stack: a list of configurations round-trips through
 * JSON with each written by its configuration name, and SettingsState round-trips through its
 * serializer.
 */
package settings.stack

import app.settings.SettingsState
import app.settings.StateSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import usersettings.UserSettings

class StackConfigTest {
    @Test
    fun savedStackIsRestoredByConfigurationName() {
        val serializer = ListSerializer(ConfigSerializerProvider.serializer())
        val stack = listOf(Config.Root, Config.DataControls, Config.UserProfile)

        val json = Json.encodeToString(serializer, stack)

        assertEquals(stack, Json.decodeFromString(serializer, json))
        // Each entry is written by a name ending in its configuration, such as
        // Config.DataControls, rather than by position.
        assertTrue("Config.DataControls\"" in json)
    }

    @Test
    fun dataControlsStateSurvivesItsSerializer() {
        val state = SettingsState(true, UserSettings(secondaryEnabled = false, analyticsEnabled = true, memoryEnabled = true))

        // DataControlsComponent saves and restores its state with SettingsState.serializer().
        val serializer = SettingsState.serializer()
        // serializer() returns the StateSerializer object itself, so the round trip below
        // exercises that serializer.
        assertSame(StateSerializer, serializer)
        assertEquals(state, Json.decodeFromString(serializer, Json.encodeToString(serializer, state)))
    }
}

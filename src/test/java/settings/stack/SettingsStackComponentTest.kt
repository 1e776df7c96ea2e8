/*
 * Builds a SettingsStackComponent with stub callbacks and child factories, then checks back
 * navigation. The root factory captures the open function it is given, and the test calls that
 * function to push a screen. The data controls factory returns a stub and the other three throw,
 * so only those two children may be created. Back pops to the root, and back at the root calls
 * onFinished once.
 */
package settings.stack

import app.settings.DataControlsMarker
import callbacks.SettingsStackCallbacks
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import rootsettings.RootSettingsComponent

class SettingsStackComponentTest {
    /**
     * Declared before stack because the root factory replaces it while stack is being built; a
     * later initializer would overwrite the captured function.
     */
    private var open: (Config) -> Unit = {}
    private var finished = 0

    private val stack = SettingsStackComponent(
        DefaultComponentContext(LifecycleRegistry()),
        object : SettingsStackCallbacks {
            override fun onFinished() { finished++ }
            override fun onUpgradeRequested(source: String) = Unit
        },
        { _, open, _, _ -> this.open = open; object : RootSettingsComponent {} },
        { _, _ -> object : DataControlsMarker {} },
        { _, _ -> error("not opened") },
        { _, _ -> error("not opened") },
        { _, _ -> error("not opened") },
    )

    @Test
    fun backPopsAnOpenedScreenThenFinishesFromTheRoot() {
        open(Config.DataControls)
        assertTrue(stack.childStack.value.active.instance is GrokSettingsStackComponent.Child.DataControls)

        stack.onBack()
        assertTrue(stack.childStack.value.active.instance is GrokSettingsStackComponent.Child.Root)
        assertEquals(0, finished)

        stack.onBack()
        assertEquals(1, finished)
    }
}

/*
 * Builds ComponentProvider from hand-made providers: a preferences store over the Robolectric
 * application, a coroutine scope and the IO dispatcher. With 0 as its last argument, it must yield
 * a HapticPreferences whose grok and button haptics read as enabled on a fresh store.
 */
package app.camera.provider

import app.prefs.PreferencesProvider
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.CoroutineContext

@RunWith(RobolectricTestRunner::class)
class ComponentProviderTest {
    @Test
    fun theUserSettingsStoreLeavesHapticsOnUntilTurnedOff() = runBlocking {
        val files = Provider<Any> { PreferencesProvider(RuntimeEnvironment.getApplication()) }
        // A SupervisorJob keeps one failed child from cancelling the scope's other work.
        val scope = InstanceFactory.create<Any>(CoroutineScope(SupervisorJob())) as InstanceFactory<*>
        val io = javax.inject.Provider<CoroutineContext> { Dispatchers.IO }

        val settings = ComponentProvider(files, scope, io, 0).get() as HapticPreferences

        assertTrue(settings.isGrokHapticEnabled())
        assertTrue(settings.isButtonHapticEnabled())
    }
}

/*
 * Runs EffectHandlerCoroutine once per call of run over a single voice effect, and checks what it
 * does with the audio and notification permission states it is given. The handler is a dynamic
 * proxy that emits that effect and logs each permission answer into answers. The launchers log the
 * permission names they are asked to request, and two mutable states record whether a rationale
 * was raised. These lists and states live on the test instance, so successive run calls in one
 * test add to the same records.
 */
package app.grok.voice

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalPermissionsApi::class)
@RunWith(RobolectricTestRunner::class)
class EffectHandlerCoroutineTest {
    /**
     * Holds entries such as "audio true" or "notifications true", one for each answer the handler
     * proxy receives.
     */
    private val answers = mutableListOf<String>()
    private val launched = mutableListOf<String>()
    private val notificationsLaunched = mutableListOf<String>()
    private val rationale = mutableStateOf(false)
    private val notificationRationale = mutableStateOf(false)

    /**
     * Invokes the coroutine in runBlocking's scope, so the call returns only after the one-effect
     * flow completes; effect defaults to RaysuitEffect, and notifications defaults to having no
     * permission state at all.
     */
    private fun run(audio: PermissionStatus, effect: VoiceEffect = RaysuitEffect, notifications: PermissionStatus? = null) = runBlocking {
        // effects returns a flow of the single effect, the audio result method logs "audio <arg>",
        // and any other call logs "notifications <arg>"; the result methods return null.
        val handler = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EffectHandler::class.java)) { _, m, a ->
            when (m.name) {
                "effects" -> flowOf(effect)
                "onRecordAudioPermissionResult" -> { answers += "audio ${a[0]}"; null }
                else -> { answers += "notifications ${a[0]}"; null }
            }
        } as EffectHandler
        // Only launch(String) is overridden, and it appends each requested permission name.
        fun launcher(into: MutableList<String>) = object : ActivityResultLauncher<String>() {
            override fun launch(input: String) { into += input }
        }
        val state = object : PermissionState { override val status = audio }
        // A null notifications status passes no PermissionState, exercising the branch that has
        // none.
        val notificationState = notifications?.let { object : PermissionState { override val status = it } }
        EffectHandlerCoroutine(handler, state, launcher(launched), notificationState, launcher(notificationsLaunched), RuntimeEnvironment.getApplication(), rationale, notificationRationale)
            .invoke(this)
    }

    @Test
    fun grantedAudioPermissionIsAnsweredAtOnce() {
        run(PermissionStatus.Granted)

        // Granted gives one answer of true and no system request.
        assertEquals(listOf("audio true"), answers)
        assertTrue(launched.isEmpty())
    }

    @Test
    fun deniedAudioPermissionShowsTheRationaleOrAsksAgain() {
        // When a rationale is wanted, the flag is raised instead of asking the system.
        run(PermissionStatus.Denied(shouldShowRationale = true))
        assertTrue(rationale.value)
        assertTrue(launched.isEmpty())

        // With no rationale, RECORD_AUDIO is requested through the launcher.
        run(PermissionStatus.Denied(shouldShowRationale = false))
        assertEquals(listOf("android.permission.RECORD_AUDIO"), launched)
        // A device answers a request for a permission the manifest does not declare with a denial, unasked.
        val app = RuntimeEnvironment.getApplication()
        // Reads the permissions this app's manifest declares, to check that every requested name
        // is among them.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        assertTrue(declared.orEmpty().toList().containsAll(launched))
    }

    /**
     * The notification request: granted is answered at once, a rationale raises its flag, else
     * (no permission state either) the system request is launched on SDK 33+; a camera failure
     * shows the general error.
     */
    @Test
    fun notificationPermissionIsAnsweredExplainedOrAskedAndErrorsAreShown() {
        // The Card effect takes the notification path; granted answers true without launching
        // anything.
        run(PermissionStatus.Granted, Card, PermissionStatus.Granted)
        assertEquals(listOf("notifications true"), answers)
        assertTrue(notificationsLaunched.isEmpty())

        run(PermissionStatus.Granted, Card, PermissionStatus.Denied(shouldShowRationale = true))
        assertTrue(notificationRationale.value)
        assertTrue(notificationsLaunched.isEmpty())

        run(PermissionStatus.Granted, Card, PermissionStatus.Denied(shouldShowRationale = false))
        run(PermissionStatus.Granted, Card, null)
        // Denied without a rationale and having no state each launch once, giving two entries, and
        // neither adds an answer, so answers still holds only the first run's.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS", "android.permission.POST_NOTIFICATIONS"), notificationsLaunched)
        assertTrue(launched.isEmpty())
        assertEquals(listOf("notifications true"), answers)

        run(PermissionStatus.Granted, JBAction)
        // The latest toast is read through Robolectric's ShadowToast and compared with the
        // error_general string.
        assertEquals(RuntimeEnvironment.getApplication().getString(ai.x.grok.R.string.error_general), ShadowToast.getTextOfLatestToast())
    }
}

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

@OptIn(ExperimentalPermissionsApi::class)
@RunWith(RobolectricTestRunner::class)
class EffectHandlerCoroutineTest {
    private val answers = mutableListOf<String>()
    private val launched = mutableListOf<String>()
    private val rationale = mutableStateOf(false)

    private fun run(audio: PermissionStatus) = runBlocking {
        val handler = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EffectHandler::class.java)) { _, m, a ->
            when (m.name) {
                "effects" -> flowOf<VoiceEffect>(RaysuitEffect)
                "onRecordAudioPermissionResult" -> { answers += "audio ${a[0]}"; null }
                else -> { answers += "notifications ${a[0]}"; null }
            }
        } as EffectHandler
        val launcher = object : ActivityResultLauncher<String>() {
            override fun launch(input: String) { launched += input }
        }
        val state = object : PermissionState { override val status = audio }
        EffectHandlerCoroutine(handler, state, launcher, null, launcher, RuntimeEnvironment.getApplication(), rationale, mutableStateOf(false))
            .invoke(this)
    }

    @Test
    fun grantedAudioPermissionIsAnsweredAtOnce() {
        run(PermissionStatus.Granted)

        assertEquals(listOf("audio true"), answers)
        assertTrue(launched.isEmpty())
    }

    @Test
    fun deniedAudioPermissionShowsTheRationaleOrAsksAgain() {
        run(PermissionStatus.Denied(shouldShowRationale = true))
        assertTrue(rationale.value)
        assertTrue(launched.isEmpty())

        run(PermissionStatus.Denied(shouldShowRationale = false))
        assertEquals(listOf("android.permission.RECORD_AUDIO"), launched)
        // A device answers a request for a permission the manifest does not declare with a denial, unasked.
        val app = RuntimeEnvironment.getApplication()
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        assertTrue(declared.orEmpty().toList().containsAll(launched))
    }
}

package app.chat.input

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CapturePhotoCoroutineTest {
    /** The camera writes the photo through the uri it is handed, so a provider the app declares must serve it. */
    @Test
    fun thePhotosUriIsServedByTheAppsFileProvider() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val uri = CapturePhotoCoroutine(context).invoke(this)
        val provider = context.packageManager.resolveContentProvider(uri.authority!!, 0)
        assertEquals("com.x.android.fileprovider.XExternalFileProvider", provider?.name)
    }
}

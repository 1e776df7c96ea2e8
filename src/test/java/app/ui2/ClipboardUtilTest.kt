package app.ui2

import android.content.ClipboardManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The chat's copy actions (ChatComponent CopyMessage/CopyClicked, LinkLauncher) put the text on the
 * clipboard under the given label, else the app's label: its string resource, or its plain label
 * when it has none.
 */
@RunWith(RobolectricTestRunner::class)
class ClipboardUtilTest {
    @Test
    fun theClipCarriesTheTextUnderTheGivenOrTheAppsLabel() {
        val context = RuntimeEnvironment.getApplication()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        fun copied(label: String?, text: String): Pair<String, String> {
            ClipboardUtil.copyToClipboard(context, label, text)
            val clip = clipboard.primaryClip!!
            return clip.description.label.toString() to clip.getItemAt(0).text.toString()
        }

        assertEquals("link" to "https://a.example", copied("link", "https://a.example"))
        assertEquals("Grok" to "a reply", copied(null, "a reply"))
        context.applicationInfo.labelRes = 0
        context.applicationInfo.nonLocalizedLabel = "Grok plain"
        assertEquals("Grok plain" to "a question", copied(null, "a question"))
    }
}

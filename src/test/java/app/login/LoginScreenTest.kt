package app.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import com.google.android.gms.internal.measurement.M1_2
import okhttp3.mockwebserver.MockWebServer
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @Test
    fun loginScreenRendersItsSignInButtons() {
        val server = MockWebServer()
        val graph = LoginTestGraph(context, server.url("/").toString())
        val texts = render(File("target/login.png")) { M1_2.c(graph.component) }
        server.shutdown()
        assertTrue(texts.toString(), "Continue with Google" in texts && "Skip" in texts)
    }

    @Test
    fun anExistingAccountOffersANewOneThroughTheFirstCommitsScreenBody() {
        val state = EmptyLayout(FeedArgs(), false, true, null, ExistingLoginMethods(listOf("google"), "t"), false)
        val body = LoginScreenContent(state, PaddingValues(), Modifier, {}, {}, {}, { _: Any? -> }, { _: Any?, _: Any? -> }, 0)
        val texts = render(null) { body(currentComposer, 0) }
        assertTrue(texts.toString(), "Create a new account" in texts)
    }

    private val context = RuntimeEnvironment.getApplication()

    private fun render(file: File?, content: @Composable () -> Unit): List<String> {
        val scene = ImageComposeScene(412, 915, Density(1f)) {
            CompositionLocalProvider(
                LocalContext provides context,
                LocalConfiguration provides context.resources.configuration,
                LocalResources provides context.resources,
                content = content,
            )
        }
        val texts = mutableListOf<String>()
        try {
            val image = scene.render()
            file?.writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)
            scene.semanticsOwners.forEach { collect(it.unmergedRootSemanticsNode, texts) }
        } finally {
            scene.close()
        }
        if (file != null) println("[login] wrote $file; it shows: ${texts.joinToString(" | ")}")
        return texts
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}

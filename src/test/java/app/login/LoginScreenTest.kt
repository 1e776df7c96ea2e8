package app.login

import androidx.compose.runtime.CompositionLocalProvider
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
        val context = RuntimeEnvironment.getApplication()
        val server = MockWebServer()
        val graph = LoginTestGraph(context, server.url("/").toString())
        val scene = ImageComposeScene(412, 915, Density(1f)) {
            CompositionLocalProvider(
                LocalContext provides context,
                LocalConfiguration provides context.resources.configuration,
                LocalResources provides context.resources,
            ) { M1_2.c(graph.component) }
        }
        val texts = mutableListOf<String>()
        val file = File("target/login.png")
        try {
            file.writeBytes(scene.render().encodeToData(EncodedImageFormat.PNG)!!.bytes)
            scene.semanticsOwners.forEach { collect(it.unmergedRootSemanticsNode, texts) }
        } finally {
            scene.close()
            server.shutdown()
        }
        println("[login] wrote $file; it shows: ${texts.joinToString(" | ")}")
        assertTrue(texts.toString(), "Continue with Google" in texts && "Skip" in texts)
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}

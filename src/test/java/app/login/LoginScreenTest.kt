/*
 * Renders the login screen content M1_2.c(component) in an off-screen scene, with component state
 * written by hand beforehand. Each test reads the texts of the semantics tree, fires a click by
 * visible text and checks the state the click left. One test keeps its scene open instead, so it
 * can type into the text field and tap Verify, then reads the resulting request from the mock
 * server.
 */
package app.login

import ai.x.grok.h2MockServer
import app.ui.click
import app.ui.sceneOf
import app.ui.semanticsNodes
import app.ui.settle
import androidx.compose.ui.text.AnnotatedString
import cyvovel.FinishMfaVerificationRequest
import okhttp3.mockwebserver.QueueDispatcher
import java.util.concurrent.TimeUnit
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.internal.measurement.M1_2
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @Test
    fun cancelClosesTheExistingAccountOffer() {
        val server = MockWebServer()
        // The server only supplies a host URL for the graph; it is shut down once rendering is
        // done.
        val component = LoginTestGraph(context, server.url("/").toString()).component
        // An existing account with a google method makes the screen show its offer.
        component.state.value = component.state.value.copy(existingLoginMethods = ExistingLoginMethods(listOf("google"), "t"))
        val texts = render(click = "Cancel") { M1_2.c(component) }
        server.shutdown()
        // The first commit's screen body offers a new account beside the account's sign-in methods.
        assertTrue(texts.toString(), "Create a new account" in texts)
        assertEquals(null, component.getState().value.existingLoginMethods)
    }

    @Test
    fun theMfaBarsBackButtonReturnsToTheDeviceChoice() {
        val server = MockWebServer()
        val component = LoginTestGraph(context, server.url("/").toString()).component
        val phone = EventOutputs("d1", "Phone", null, false, true, "")
        // phone is both the only device and the selected one, so the screen opens on that device's
        // code step.
        component.state.value = component.state.value.copy(mfaState = MfaState(listOf(phone), phone, null))
        val texts = render(click = "Back") { M1_2.c(component) }
        server.shutdown()
        assertTrue(texts.toString(), "Verify" in texts)
        assertEquals(null, component.getState().value.mfaState!!.selectedDevice)
    }

    @Test
    fun theMfaStepListsTheDevicesThroughTheFirstCommitsMfaItems() {
        val server = MockWebServer()
        val component = LoginTestGraph(context, server.url("/").toString()).component
        val phone = EventOutputs("d1", "Phone", null, false, true, "")
        component.state.value = component.state.value.copy(mfaState = MfaState(listOf(phone), null, null))
        // The first render clicks the device. The second runs with d1 already selected and must
        // still show its name.
        render(click = "Phone") { M1_2.c(component) }
        val chosen = component.getState().value.mfaState!!.selectedDevice!!
        assertEquals("d1", chosen.id)
        val texts = render { M1_2.c(component) }
        server.shutdown()
        assertTrue(texts.toString(), "Phone" in texts)
    }

    @Test
    fun theTypedCodeGoesWithTheVerifyTap() {
        val server = h2MockServer().apply { dispatcher = QueueDispatcher().apply { setFailFast(true) } }
        val component = LoginTestGraph(context, server.url("/").toString(), stored = LoginTestGraph.skippedBefore).component
        val phone = EventOutputs("d1", "Phone", null, false, true, "")
        component.state.value = component.state.value.copy(mfaState = MfaState(listOf(phone), phone, null))
        val scene = sceneOf(context) { M1_2.c(component) }
        try {
            // Settles before querying so the text field is in the tree; the first node with a
            // SetText action gets the code.
            scene.settle()
            scene.semanticsNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("123456"))
            scene.click("Verify")
            // takeRequest returns null after five seconds without a request, so the !! fails the
            // test instead of hanging.
            val finish = server.takeRequest(5, TimeUnit.SECONDS)!!.body.apply { readByte(); readInt() }
            assertEquals("123456", FinishMfaVerificationRequest.ADAPTER.decode(finish).otp)
        } finally {
            scene.close()
            server.shutdown()
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    private fun render(click: String? = null, content: @Composable () -> Unit): List<String> {
        val scene = sceneOf(context, content = content)
        val texts = mutableListOf<String>()
        try {
            scene.render()
            // Texts are read from the unmerged tree of every owner, so text merged into a parent
            // still shows up as its own entry.
            scene.semanticsOwners.forEach { collect(it.unmergedRootSemanticsNode, texts) }
            // Clicking comes after collecting, so the returned texts never show what the click
            // changes.
            if (click != null) scene.semanticsOwners.forEach { clickOn(it.unmergedRootSemanticsNode, click) }
        } finally {
            scene.close()
        }
        return texts
    }

    /** Runs the click action of the node (or its nearest clickable parent) showing [text]. */
    private fun clickOn(node: SemanticsNode, text: String) {
        // Matches a whole text exactly, and every matching node in the tree is clicked. The click
        // goes to the node itself if it is clickable, otherwise to its nearest clickable ancestor;
        // nothing happens if there is none.
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
            generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }?.action?.invoke()
        }
        node.children.forEach { clickOn(it, text) }
    }

    /**
     * Depth-first, with a node's texts coming before its children's.
     */
    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}

/*
 * Drives UserProfileComponentImpl directly, through its events, state and effects, and through
 * UserProfileScreen drawn in a scene. Each test builds a fresh component whose coroutines run on
 * Dispatchers.Unconfined, so work starts inline on the calling thread. Requests reach the server
 * field, whose recorded SetBirthDate calls the picker test reads. Saves finish later, so tests
 * wait on the effects flow with withTimeout or poll state and recorded requests with until.
 */
package app.ui.profile

import app.ui.sceneOf
import ai.x.grok.requests
import ai.x.grok.standInServer
import ai.x.grok.standInClients
import ai.x.grok.answering
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsNode
import ai.x.grok.R
import app.ui.click
import app.ui.semanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics2.Analytics
import app.grok.Hosts
import app.navigation.ProfileCallbacks
import app.profile.data.BillingClientWrapper
import app.profile.data.LoadedFeedItem
import app.profile.data.ProfileClientProvider
import app.profile.data.ProfileStore
import kotlinx.coroutines.async
import app.result.ApiResultError
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import userprofileui.UserProfileScreen
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class UserProfileComponentImplTest {
    private val server = standInServer()
    /**
     * The profile the store holds at start; the changedFields cases below differ from it only
     * where noted.
     */
    private val stored = LoadedFeedItem("Ann", "Lee", null)

    private val clients = standInClients()
    private val analytics = answering<Analytics>()

    /**
     * A new component per call, so state from one test never reaches another; the callbacks object
     * overrides nothing and the lifecycle registry is passed fresh.
     */
    private fun component() = UserProfileComponentImpl(
        DefaultComponentContext(LifecycleRegistry()),
        object : ProfileCallbacks {},
        BillingClientWrapper(
            ProfileStore(MutableStateFlow(stored)),
            ProfileClientProvider(clients),
            analytics,
            voice.repo.authInit(RuntimeEnvironment.getApplication(), clients, analytics),
        ),
        CoroutineScope(Dispatchers.Unconfined),
    )

    @After
    fun stop() {
        server.close()
        System.clearProperty(Hosts.PROPERTY)
    }

    /** The profile screen drawn in a scene. */
    private fun scene(component: UserProfileComponentImpl) = RuntimeEnvironment.getApplication().let { context ->
        sceneOf(context, 360, 640) { UserProfileScreen(component, Modifier) }
    }

    @Test
    fun changedFieldsIgnoreSurroundingSpacesAndGroupBothNames() {
        val component = component()

        // Trimmed, the values equal the stored "Ann" and "Lee", so nothing counts as changed.
        assertEquals(emptySet<ProfileField>(), component.changedFields(LoadedFeedItem("Ann ", " Lee", null)))
        // Only the last name differs ("Li"), yet NAME stands for both names; the birth date going
        // from null to a date adds BIRTH_DATE.
        assertEquals(
            setOf(ProfileField.NAME, ProfileField.BIRTH_DATE),
            component.changedFields(LoadedFeedItem("Ann", "Li", Instant.parse("2000-01-31T00:00:00Z"))),
        )
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theProfileScreenShowsItsFieldLabelsAndSavesAPickedBirthDate() {
        val sent = server.requests("/selbetra.AuthFrontend/SetBirthDate", cyvovel.SetBirthDateRequest.ADAPTER)
        val component = component()
        val scene = scene(component)
        try {
            scene.render()
            // Collected again on every call because each render can replace the tree; all
            // semantics owners are walked, not just one.
            fun nodes() = mutableListOf<SemanticsNode>().also { out ->
                fun collect(node: SemanticsNode) { out += node; node.children.forEach(::collect) }
                scene.semanticsOwners.forEach { collect(it.unmergedRootSemanticsNode) }
            }
            fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            assertTrue(texts().containsAll(listOf("Edit profile", "First name", "Last name", "Select birth date")))
            // DatePickerAction (kind 0) opens the picker, whose buttons are ContentContext's labels.
            val at = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Select birth date" } }.boundsInRoot.center
            scene.sendPointerEvent(PointerEventType.Press, at)
            scene.sendPointerEvent(PointerEventType.Release, at)
            scene.render()
            assertTrue(texts().containsAll(listOf("OK", "Cancel")))
            // A day picked and confirmed becomes the form's birth date (BirthDateChanged): Save is offered.
            fun tap(node: SemanticsNode) {
                scene.sendPointerEvent(PointerEventType.Press, node.boundsInWindow.center)
                scene.sendPointerEvent(PointerEventType.Release, node.boundsInWindow.center)
                scene.render()
            }
            // The word-bounded pattern matches a label holding 15 as a number of its own, so text
            // such as 2015 or 150 is skipped.
            tap(nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("\\b15\\b").containsMatchIn(it.text) } })
            tap(nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "OK" } })
            // Read in UTC, the stored instant falls on day 15.
            assertEquals(15, (component.state.value.profile as LoadedFeedItem).birthDate?.atZone(java.time.ZoneOffset.UTC)?.dayOfMonth)
            assertTrue(component.state.value.hasChanges)
            // Save sends it: the server gets the picked date.
            scene.click(RuntimeEnvironment.getApplication().getString(R.string.edit_profile_settings_save))
            // Saving runs in the background, so the test polls until the recorded SetBirthDate
            // requests are non-empty.
            ai.x.grok.until("birth date sent") { sent.isNotEmpty() }
            // The request carries exactly the instant the form holds.
            assertEquals(listOf((component.state.value.profile as LoadedFeedItem).birthDate), sent.map { it.birth_date })
        } finally {
            scene.close()
        }
    }

    @Test
    fun saveStopsAtTheFirstFailure() = runBlocking {
        val tried = mutableListOf<ProfileField>()
        val failure = ApiResultError("edit_user failed", null)

        // The saver lambda fails every field it is given, so the run has to end after the first.
        val result = component().saveSequentially(listOf(ProfileField.NAME, ProfileField.BIRTH_DATE)) { field ->
            tried += field
            failure
        }

        assertEquals(failure, result)
        // BIRTH_DATE is never tried because NAME already failed.
        assertEquals(listOf(ProfileField.NAME), tried)
    }

    @Test
    fun blankFirstNameIsReportedAndNothingIsSaved() = runBlocking {
        val component = component()
        component.onEvent(FirstNameChanged(" "))
        // Collection starts before SaveClicked on an unconfined dispatcher and runs at once up to
        // its suspension on effects, so an effect emitted during the save is not lost.
        val error = async(Dispatchers.Unconfined) { component.effects.first() }

        component.onEvent(SaveClicked.INSTANCE)

        assertEquals(ShowError(MissingFirstName), withTimeout(10_000) { error.await() })
        // The rejection leaves the saving flag false.
        assertFalse(component.state.value.isSaving)
    }

    @Test
    fun aSaveThatFailsIsReported() = runBlocking {
        val component = component()
        component.onEvent(FirstNameChanged("Bo"))
        component.onEvent(SaveClicked.INSTANCE)
        // Waits for the first save to finish, so the next SaveClicked is not sent while a save is
        // still running.
        ai.x.grok.until("first save done") { !component.state.value.isSaving }
        // Then the server cannot be reached, so the next edit_user fails.
        server.close()
        component.onEvent(FirstNameChanged("Cy"))
        val error = async(Dispatchers.Unconfined) { component.effects.first() }

        component.onEvent(SaveClicked.INSTANCE)

        // The failed request surfaces as a ShowError carrying SaveError.
        assertEquals(ShowError(SaveError.INSTANCE), withTimeout(10_000) { error.await() })
    }
}

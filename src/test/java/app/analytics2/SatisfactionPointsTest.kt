/*
 * Tests SatisfactionManager's scoring and survey. PointsIncrementFlow adds points to a score kept
 * in a DataStore; under the threshold of 12 the score is only saved. Reaching the threshold shows
 * a yes/no dialog, or a star rating when BillingOptions enables that flag, and a low rating leads
 * to a feedback form. Analytics and config are reflection proxies, so only the calls a test checks
 * give answers, and one test runs the real activity graph.
 */
package app.analytics2

import ai.x.grok.R
import ai.x.grok.main.ActivityGraph
import ai.x.grok.main.GrokActivity
import ai.x.grok.until
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.fragment.app.FragmentActivity
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import navigation.ChildInstance
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.app.AlertDialog
import android.widget.EditText
import android.widget.RatingBar
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SatisfactionPointsTest {
    /**
     * Keeps preferences in memory, so each manager starts from empty preferences and nothing
     * touches disk.
     */
    private class MemoryStore : DataStore<Preferences> {
        /**
         * A MutableStateFlow always has a current value, so data.first() returns at once.
         */
        override val data = MutableStateFlow(emptyPreferences())
        /**
         * Applies the transform to the current value and publishes the result, with no locking
         * between concurrent updates.
         */
        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences) =
            transform(data.value).also { data.value = it }
    }

    /** Analytics that tracks nothing and whose flows are empty. */
    private val tracksNothing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, m, _ ->
        if (m.returnType == kotlinx.coroutines.flow.Flow::class.java) emptyFlow<String>() else null
    } as Analytics

    /** The remote config with the star-rating survey's gate on; every other answer is GrokConfig's. */
    private val starRatingOn = GrokConfig().let { config ->
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BillingOptions::class.java)) { _, m, a ->
            if (m.name == "isEnabled" && a[0] == RateLimitFlag.ANDROID_FEEDBACK_UI_WITH_STAR_RATING) true else m.invoke(config, *a.orEmpty())
        } as BillingOptions
    }

    @Test
    fun pointsBelowTheThresholdAreSavedWithoutAskingForTheSurvey() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Dispatchers.Unconfined runs the manager's coroutines on the calling thread until their
        // first suspension.
        val manager = SatisfactionManager(activity, tracksNothing, GrokConfig(), DeferredContent(activity), MemoryStore(), Dispatchers.Unconfined)
        manager.dataStore.updateData { it.toMutablePreferences().apply { set(manager.satisfactionScoreKey, 5) } }

        // 5 + 6 = 11 stays under the default threshold of 12.
        PointsIncrementFlow(manager, 6).run()

        assertEquals(11, manager.getSatisfactionScore())
        assertFalse(manager.hasSeenSurvey())
    }

    /** The started activity's graph starts the satisfaction manager: a completed chat message scores a point in the user's store. */
    @Test
    fun theStartedActivityScoresACompletedChatMessage() = runBlocking {
        // setup() takes the activity through create, start and resume, so its graph exists before
        // slot is read.
        val activity = Robolectric.buildActivity(GrokActivity::class.java).setup().get()
        // Walks from the active child's activity graph to its parent, the graph that owns the
        // satisfaction store read below.
        val user = ((activity.slot.value.child!!.instance as ChildInstance).activityGraph as ActivityGraph).parentGraph
        // Runs the tasks that the activity's start posted to the main looper, before the event is
        // tracked.
        ShadowLooper.idleMainLooper()
        (user.parent.grokConfigProvider.get() as Analytics).trackEvent("chat_message_complete")

        @Suppress("UNCHECKED_CAST")
        val store = user.satisfactionStore.get() as DataStore<Preferences>
        // Reads satisfaction_score straight from the store; the value is null until something is
        // written.
        val score = { runBlocking { store.data.first()[intPreferencesKey("satisfaction_score")] } }
        // Waits for the key to be written before its value is checked.
        until("satisfaction score") { score() != null }
        assertEquals(1, score())
    }

    /** With the star-rating gate off, reaching the threshold asks the plain yes/no question. */
    @Test
    fun withoutTheStarRatingGateReachingTheThresholdAsksYesOrNo() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Plain GrokConfig is used here, so the star-rating gate keeps its default.
        val manager = SatisfactionManager(activity, tracksNothing, GrokConfig(), DeferredContent(activity), MemoryStore(), Dispatchers.Unconfined)
        manager.dataStore.updateData { it.toMutablePreferences().apply { set(manager.satisfactionScoreKey, 11) } }

        PointsIncrementFlow(manager, 1).run()
        // The survey appears after a pause, so the test waits for ShadowAlertDialog to report a
        // dialog.
        until("survey") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val survey = ShadowAlertDialog.getLatestAlertDialog()

        // No rating_bar view and a positive button reading grok_feedback_yes mark the yes/no
        // survey.
        assertNull(survey.findViewById<RatingBar>(R.id.rating_bar))
        assertEquals(activity.getString(R.string.grok_feedback_yes), survey.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
    }

    /** With its gate on, reaching the threshold asks for a star rating; a low one asks for feedback, and the text the user writes is tracked. */
    @Test
    fun reachingTheThresholdShowsTheSurveyAndALowRatingsFeedbackIsTracked() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Records every call whose first argument is an AnalyticsEvent, paired with that call's
        // second argument.
        val tracked = ArrayList<Pair<AnalyticsEvent, Any?>>()
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, m, args ->
            (args?.firstOrNull() as? AnalyticsEvent)?.let { tracked += it to args.getOrNull(1) }
            if (m.returnType == kotlinx.coroutines.flow.Flow::class.java) emptyFlow<String>() else null
        } as Analytics
        // starRatingOn answers true for the star-rating flag only and passes every other call to a
        // real GrokConfig.
        val manager = SatisfactionManager(activity, analytics, starRatingOn, DeferredContent(activity), MemoryStore(), Dispatchers.Unconfined)
        manager.dataStore.updateData { it.toMutablePreferences().apply { set(manager.satisfactionScoreKey, 11) } }

        // 11 + 1 reaches the default threshold of 12: after its pause the review request's answer shows the survey.
        PointsIncrementFlow(manager, 1).run()
        until("survey") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val survey = ShadowAlertDialog.getLatestAlertDialog()
        // hasSeenSurvey suspends, so the condition wraps it in runBlocking.
        until("survey seen") { runBlocking { manager.hasSeenSurvey() } }

        // The user gives two stars: the survey closes and the app asks whether they will tell it more.
        val stars = survey.findViewById<RatingBar>(R.id.rating_bar)
        // Calls the listener directly with fromUser true, as a touch on the stars would.
        stars.onRatingBarChangeListener.onRatingChanged(stars, 2f, true)
        assertFalse(survey.isShowing)
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work that the click posted, after which the latest dialog is the feedback form.
        ShadowLooper.idleMainLooper()
        val form = ShadowAlertDialog.getLatestAlertDialog()
        form.findViewById<EditText>(R.id.feedback_input).setText("too slow")
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the work posted by the submit run before the tracked events are checked.
        ShadowLooper.idleMainLooper()

        // The rating is tracked under "rating" as the string "2", not as the float 2f.
        assertTrue(tracked.toString(), AnalyticsEvent.FEEDBACK_RATING to mapOf("rating" to "2") in tracked)
        assertTrue(tracked.toString(), AnalyticsEvent.FEEDBACK_TEXT to mapOf("feedback" to "too slow") in tracked)
    }
}

package app.core

import android.app.Activity
import android.content.ContextWrapper
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityNavigatorTest {
    @Test
    fun findsTheWrappedActivityAndFinishesItOnPop() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val navigator = ActivityNavigator(ContextWrapper(ContextWrapper(activity)))
        assertSame(activity, navigator.activity)
        assertTrue(navigator.canPop())
        assertTrue(activity.isFinishing)
    }
}

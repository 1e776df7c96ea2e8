/*
 * Checks ActivityNavigator, which finds the Activity behind a context and finishes it when popped,
 * and the navigation view model, whose clearing reaches the view-model stores it keeps per entry.
 */
package app.core

import android.app.Activity
import android.content.ContextWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.MutableCreationExtras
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
        // Two wrappers deep, so the navigator has to unwrap the whole ContextWrapper chain to
        // reach the activity.
        val navigator = ActivityNavigator(ContextWrapper(ContextWrapper(activity)))
        assertSame(activity, navigator.activity)
        // canPop reports true and, as the next check shows, finishes the activity.
        assertTrue(navigator.canPop())
        assertTrue(activity.isFinishing)
    }

    /** The navigation view model, cleared as its activity finishes, clears its entries' view models. */
    @Test
    fun clearingTheNavigationViewModelClearsItsEntriesViewModels() {
        var cleared = false
        val navigation = ActivityNavigatorLambda(2)(MutableCreationExtras()) as ImageFeedInput
        navigation.getViewModelStore("entry").put("model", object : ViewModel() { override fun onCleared() { cleared = true } })
        // Clearing the outer store calls the navigation model's onCleared, which in turn clears
        // the entry's store and so its model.
        ViewModelStore().apply { put("navigation", navigation) }.clear()
        assertTrue(cleared)
    }
}
